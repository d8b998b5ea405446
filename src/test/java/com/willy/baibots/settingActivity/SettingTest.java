/*
 * Checks that the music and sound mutes survive a restart, and that Setting.set applies known
 * saved lines and skips the rest.
 */
package com.willy.baibots.settingActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.GameTest;
import com.willy.baibots.framework.BGMService;
import com.willy.baibots.framework.SFXService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends GameTest {

    @Test
    public void mutedMusicStaysMutedAfterRestart() throws Exception {
        startAtMenu();
        // Opens settings at y 704 and toggles music off, then the next tap toggles sound effects.
        run("tap 192 704", "tap 704 224");
        assertTrue(BGMService.getMute());
        run("tap 704 352");
        assertTrue(SFXService.getMute());
        run("back");
        // The second startAtMenu boots the game again, so both mutes must come back from the saved
        // settings.
        startAtMenu();
        assertTrue(BGMService.getMute());
        assertTrue(SFXService.getMute());
    }

    @Test
    public void setReadsSavedLinesAndSkipsOthers() {
        Setting.reset();
        // "junk" has no key and "OTHER" is not known, so only MUTEBGM applies and sound effects
        // stay unmuted after reset.
        Setting.set(new ArrayList<>(Arrays.asList("MUTEBGM:true", "junk", "OTHER:true")));
        assertTrue(BGMService.getMute());
        assertFalse(SFXService.getMute());
    }
}
