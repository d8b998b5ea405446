/*
 * Checks that the story arena setting screen scrolls its tree list past six entries and picks the
 * tree under the finger.
 */
package com.willy.baibots.arenaSettingActivity;

import static org.junit.Assert.assertEquals;

import com.willy.baibots.GameTest;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArenaSettingTest extends GameTest {

    @Test
    public void treeListScrollsPastSixAndPicksTheTreeUnderTheFinger() throws Exception {
        startAtMenu();
        // Eight trees, T0 to T7, more than the six the list shows at once.
        for (int i = 0; i < 8; i++) SystemAI.addPlayerSystem(app, "T" + i);
        // After a 300 px upward drag, the tap at y 576 must land on the last tree, T7.
        run("tap 192 224", "tap 254 256", "tap 640 720", "drag 928 600 928 300", "tap 928 576");
        assertEquals("T7", ((ArenaSettingActivity) device.activity()).view.chosenAITreeName);
    }
}
