/*
 * Checks that each main-menu button opens its screen and back returns to the menu, and that the
 * exit dialog's two answers keep or close the game.
 */
package com.willy.baibots.mainMenuActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.GameTest;
import com.willy.baibots.achievementActivity.AchievementActivity;
import com.willy.baibots.aiEditorActivity.AIEditorActivity;
import com.willy.baibots.exitActivity.CloseActivity;
import com.willy.baibots.framework.Network;
import com.willy.baibots.multiplayerActivity.MultiplayerActivity;
import com.willy.baibots.settingActivity.SettingActivity;
import com.willy.baibots.storyModeActivity.StoryModeActivity;
import com.willy.baibots.tutorialActivity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends GameTest {

    @Test
    public void eachButtonOpensItsScreenAndBackReturns() throws Exception {
        GameServer server = GameServer.start();
        // Points Network at a local GameServer so the multiplayer screen has a server to reach.
        Network.ipNetwork = server.address();
        startAtMenu();
        Class<?>[] screens = {StoryModeActivity.class, MultiplayerActivity.class, TutorialActivity.class,
                AIEditorActivity.class, AchievementActivity.class, SettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Buttons sit 96 px apart: i = 0 taps y 224 for story mode, and i = 5 taps y 704 for
            // settings.
            run("tap 192 " + (224 + i * 96));
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(device.activity()));
            run("back");
            waitFor(MainMenuActivity.class);
        }
        server.stop();
    }

    @Test
    public void exitDialogNoStaysYesCloses() throws Exception {
        MainMenuActivity menu = startAtMenu();
        // In the exit dialog, (684, 419) keeps the menu running, and (596, 419) finishes it and
        // opens the close screen.
        run("back", "tap 684 419");
        assertFalse(menu.isFinishing());
        run("back", "tap 596 419");
        assertTrue(menu.isFinishing());
        assertTrue(device.activity() instanceof CloseActivity);
    }
}
