/*
 * Drives the three tutorial parts with taps and drags, both as a first run from boot and as
 * lessons opened from the tutorial menu. Each step taps the dialog on to a given text line or
 * waits for the view's scenario counter to reach a scripted value, then taps the screen the lesson
 * asks for. The first run must end at the main menu with the tutorial flag off and the TUTORIAL
 * tree saved to external storage. The menu test leaves each part early with back and checks that
 * its text animation is cancelled.
 */
package com.willy.baibots.tutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.willy.baibots.GameTest;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest extends GameTest {

    /** Taps the dialog on until the given line shows. */
    void lineTo(IntSupplier textCtr, int line) throws Exception {
        // Each tap at 900 650 moves the dialog on by one line. The loop stops after 100 taps, so a
        // stuck dialog fails the assert instead of hanging, and a dialog that passes the line
        // fails it too.
        for (int i = 0; i < 100 && textCtr.getAsInt() < line; i++) run("tap 900 650");
        assertEquals(line, textCtr.getAsInt());
    }

    void until(BooleanSupplier done) throws Exception {
        // Polls with waits of 100 ms, up to 300 of them (30 seconds in all), then asserts, so a
        // condition that never becomes true fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) run("wait 100");
        assertTrue(done.getAsBoolean());
    }

    boolean cancelled(AsyncTask<?, ?, ?> task) {
        return task.isCancelled();
    }

    /**
     * Each view accessor casts the activity on screen, so calling it while a different part is
     * shown throws ClassCastException.
     */
    TutorialView1 view1() {
        return ((TutorialActivity1) device.activity()).view;
    }

    TutorialView2 view2() {
        return ((TutorialActivity2) device.activity()).view;
    }

    TutorialView3 view3() {
        return ((TutorialActivity3) device.activity()).view;
    }

    void playPart1() throws Exception {
        waitFor(TutorialActivity1.class);
        lineTo(() -> view1().textCtr, 13);
        run("tap 900 650");
        until(() -> view1().scenario == 7);
        // The arena timer must read exactly 56000 when scenario 7 is reached.
        assertEquals(56000, view1().arena.getTime());
        lineTo(() -> view1().textCtr, 14);
        until(() -> view1().scenario == 9);
        run("tap 900 650", "tap 900 650");
    }

    void playPart2() throws Exception {
        waitFor(TutorialActivity2.class);
        lineTo(() -> view2().textCtr, 9);
        run("drag 640 225 400 450");
        lineTo(() -> view2().textCtr, 15);
        // ACTION, the action box, SHOOT
        run("tap 207 432");
        lineTo(() -> view2().textCtr, 17);
        run("tap 192 416", "tap 640 192");
        // PRIORITY, CLOSEST
        lineTo(() -> view2().textCtr, 18);
        run("tap 640 416", "tap 160 192");
        // FILTERS: SHORT RANGE alone is refused, then the three ranges
        lineTo(() -> view2().textCtr, 19);
        run("tap 992 416");
        lineTo(() -> view2().textCtr, 23);
        run("tap 320 192", "tap 1088 704");
        assertEquals("JUST CHOOSE SHORT RANGE, MEDIUM RANGE AND LONG RANGE.. THE OPTION WILL BECOME BLUE IF CHOSEN..", ShadowToast.getTextOfLatestToast());
        run("tap 480 192", "tap 640 192", "tap 1088 704");
        lineTo(() -> view2().textCtr, 24);
        run("tap 1088 528");
        assertEquals(16, view2().scenario);
        lineTo(() -> view2().textCtr, 26);
        run("tap 900 650", "tap 900 650");
    }

    void playPart3() throws Exception {
        waitFor(TutorialActivity3.class);
        lineTo(() -> view3().textCtr, 2);
        // SET SYSTEM, the TUTORIAL tree, the first bot, GO
        run("tap 640 720");
        lineTo(() -> view3().textCtr, 4);
        run("tap 928 96", "tap 300 96");
        lineTo(() -> view3().textCtr, 6);
        run("tap 1216 720");
        until(() -> view3().scenario == 8);
        lineTo(() -> view3().textCtr, 7);
        run("tap 900 650", "tap 900 650");
    }

    @Test
    public void firstRunPlaysTheThreePartsThenSavesTheTutorialTree() throws Exception {
        // A first start from boot; the storage permission the game asks for is allowed at once.
        device.boot();
        run("allow");
        playPart1();
        playPart2();
        playPart3();
        waitFor(MainMenuActivity.class);
        // After the run the tutorial flag is saved as false, the external AI list names only the
        // TUTORIAL tree, and a file of that name exists in the external files folder.
        assertEquals(Arrays.asList("TUTORIAL:false"), IOFile.readInternalFile(app, "Tutorial.txt"));
        assertEquals(Arrays.asList("SYSTEMAI", "AITREE:TUTORIAL"), IOFile.readExternalFile(app, "SystemAI.txt"));
        assertTrue(new File(app.getExternalFilesDir(null), "TUTORIAL").exists());
    }

    @Test
    public void menuOpensEachPartWhichReturnsToIt() throws Exception {
        startAtMenu();
        run("tap 192 416", "tap 640 192");
        TutorialActivity1 part1 = waitFor(TutorialActivity1.class);
        // Each part is left with back after 1.5 seconds, before its end, and must return to the
        // tutorial menu.
        run("wait 1500", "back");
        waitFor(TutorialActivity.class);
        run("tap 640 285");
        TutorialActivity2 part2 = waitFor(TutorialActivity2.class);
        run("wait 1500", "back");
        waitFor(TutorialActivity.class);
        run("tap 640 378");
        TutorialActivity3 part3 = waitFor(TutorialActivity3.class);
        run("wait 1500", "back");
        waitFor(TutorialActivity.class);
        // a part left before its end stops its text animation
        run("wait 200");
        assertTrue(cancelled(part1.tutorialAnimation));
        assertTrue(cancelled(part2.tutorialAnimation));
        assertTrue(cancelled(part3.tutorialAnimation));
        run("back");
        waitFor(MainMenuActivity.class);
    }
}
