/*
 * Drives the game from a cold boot: one test checks the first-run path into the tutorial, and the
 * other checks that choosing to exit while loading ends on the close screen.
 */
package com.willy.baibots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.exitActivity.CloseActivity;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Res;
import com.willy.baibots.loadingActivity.LoadingActivity;
import com.willy.baibots.tutorialActivity.TutorialActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTest {

    @Test
    public void firstStartLoadsEveryBitmapThenPlaysTheTutorial() throws Exception {
        // Boots without start(), so the permission is not pre-granted and the "allow" command
        // answers the request.
        device.boot();
        run("allow");
        waitFor(LoadingActivity.class);
        waitFor(TutorialActivity1.class);
        assertEquals(214, Res.size());
        // The flag comes back as "TUTORIAL:true" with no line end, because readInternalFile strips
        // it.
        assertEquals(Arrays.asList("TUTORIAL:true"), IOFile.readInternalFile(app, "Tutorial.txt"));
    }

    @Test
    public void exitWhileLoadingLeavesTheGameClosed() throws Exception {
        start(LoadingActivity.class);
        // In the exit dialog opened by back, a tap at (596, 419) confirms; MainMenuTest shows the
        // same tap finishing the menu.
        run("back", "tap 596 419");
        // Polls for at most 300 waits of 100 ms, about 30 seconds, for loading to end, then waits
        // 1.5 s more before checking the screen.
        for (int i = 0; i < 300 && !LoadingActivity.finishLoading; i++) run("wait 100");
        run("wait 1500");
        assertTrue(device.activity() instanceof CloseActivity);
    }
}
