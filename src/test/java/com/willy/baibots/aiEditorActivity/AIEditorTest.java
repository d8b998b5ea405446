/*
 * Exercises the AI editor through taps: creating a tree with name checks, then renaming, copying
 * and deleting it. Each test checks the SystemAI.txt list and the tree's file in the external
 * files folder.
 */
package com.willy.baibots.aiEditorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.GameTest;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AIEditorTest extends GameTest {

    /**
     * Opens the editor from the menu at y 512, creates a tree named Alpha and leaves it as the
     * only entry.
     */
    void openEditorWithAlpha() throws Exception {
        startAtMenu();
        run("tap 192 512", "tap 1200 172", "type Alpha", "tap 640 445");
    }

    /**
     * Each saved tree is a file in the external files folder named after the tree.
     */
    File saved(String name) {
        return new File(app.getExternalFilesDir(null), name);
    }

    @Test
    public void createChecksTheNameThenSavesAndListsTheTree() throws Exception {
        startAtMenu();
        run("tap 192 512", "tap 1200 172", "tap 640 445");
        // Confirming with no typed name is refused with a toast.
        assertEquals("AI Name is required", ShadowToast.getTextOfLatestToast());
        run("type Alpha", "tap 640 445", "tap 1200 172", "type ALPHA", "tap 640 445");
        // The duplicate check ignores case: ALPHA is refused once Alpha exists.
        assertEquals("AI Name already exist", ShadowToast.getTextOfLatestToast());
        run("back");
        // SystemAI.txt holds a SYSTEMAI header line followed by one AITREE:name line for each
        // tree.
        assertEquals(Arrays.asList("SYSTEMAI", "AITREE:Alpha"), IOFile.readExternalFile(app, "SystemAI.txt"));
        assertTrue(saved("Alpha").exists());
        assertEquals(1, ((AIEditorActivity) device.activity()).view.menu.size());
        run("back");
        waitFor(MainMenuActivity.class);
    }

    @Test
    public void renameMovesTheSavedTree() throws Exception {
        openEditorWithAlpha();
        run("tap 576 196", "tap 1200 416", "type Beta", "tap 640 445");
        assertEquals(Arrays.asList("SYSTEMAI", "AITREE:Beta"), IOFile.readExternalFile(app, "SystemAI.txt"));
        assertTrue(saved("Beta").exists());
        // A rename writes the new file and removes the old one, so only Beta remains.
        assertFalse(saved("Alpha").exists());
    }

    @Test
    public void copyAddsANumberedTree() throws Exception {
        openEditorWithAlpha();
        run("tap 576 196", "tap 1200 538");
        // The copy gets the source name plus 1 and is appended after the source in the list.
        assertEquals(Arrays.asList("SYSTEMAI", "AITREE:Alpha", "AITREE:Alpha1"), IOFile.readExternalFile(app, "SystemAI.txt"));
        assertTrue(saved("Alpha1").exists());
    }

    @Test
    public void deleteAsksThenRemovesTheTree() throws Exception {
        openEditorWithAlpha();
        // The tap at (512, 480) declines the confirmation, so one tree remains. The later tap at
        // (768, 480) confirms and removes both the list line and the file.
        run("tap 576 196", "tap 1200 658", "tap 512 480");
        assertEquals(1, SystemAI.size());
        run("tap 1200 658", "tap 768 480");
        assertEquals(0, SystemAI.size());
        assertEquals(Arrays.asList("SYSTEMAI"), IOFile.readExternalFile(app, "SystemAI.txt"));
        assertFalse(saved("Alpha").exists());
    }
}
