/*
 * Checks that the achievement screen shows saved progress and scrolls, and that Achievement.update
 * caps each counter at its target.
 */
package com.willy.baibots.achievementActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.GameTest;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest extends GameTest {

    @Test
    public void listShowsSavedProgressAndScrolls() throws Exception {
        // Each saved line carries "\n" because writeInternalFile adds none. Entry 0 is given 1 and
        // entry 10 is given 7.
        IOFile.writeInternalFile(app, "Achievement.txt", new ArrayList<>(Arrays.asList("0:1\n", "10:7\n")));
        startAtMenu();
        // A tap at y 608 on the menu opens achievements, as MainMenuTest's loop also shows.
        run("tap 192 608");
        AchievementView view = ((AchievementActivity) device.activity()).view;
        assertEquals(20, view.menu.size());
        assertEquals(7, Achievement.achieveData.get(10).value);
        // An upward drag of 400 px must push sliderY below zero.
        run("drag 900 600 900 200");
        assertTrue(view.sliderY < 0);
        run("back");
        waitFor(MainMenuActivity.class);
    }

    @Test
    public void updateStopsAtEachTarget() {
        Achievement.initializeAchievement();
        ArrayList<Integer> keys = new ArrayList<>();
        for (int i = 0; i < 12; i++) keys.add(10);
        keys.add(0);
        keys.add(0);
        // Twelve increments of key 10 stop at 10, and two of key 0 stop at 1, so update never
        // counts past a target.
        Achievement.update(keys);
        assertEquals(10, Achievement.achieveData.get(10).value);
        assertEquals(1, Achievement.achieveData.get(0).value);
    }
}
