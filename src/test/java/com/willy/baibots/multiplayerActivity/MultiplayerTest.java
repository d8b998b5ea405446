/*
 * Drives the multiplayer lobby against a local GameServer: account and leaderboard display, two
 * players uploading trees until a computed match can be replayed, and failures when the server
 * stops answering. Each test gets its own server through serve and stop.
 */
package com.willy.baibots.multiplayerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.willy.baibots.GameTest;
import com.willy.baibots.battle.BattleHistory;
import com.willy.baibots.framework.Network;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest extends GameTest {
    GameServer server;

    @Before
    public void serve() throws Exception {
        server = GameServer.start();
        Network.ipNetwork = server.address();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sets the account the lobby will read, opens multiplayer from the menu, and polls up to 100
     * times at 100 ms until the view stops loading.
     */
    MultiplayerView lobby(String id, String name) throws Exception {
        GoogleSignIn.account = new GoogleSignInAccount(id, name);
        run("tap 192 320");
        MultiplayerView view = waitFor(MultiplayerActivity.class).view;
        for (int i = 0; i < 100 && view.loading; i++) run("wait 100");
        return view;
    }

    /**
     * Starting with no tree chosen is refused with a toast. Choosing a tree and starting again
     * returns to the lobby, and back leaves it for the menu.
     */
    void findMatchAndUpload(String id, String name) throws Exception {
        lobby(id, name);
        run("tap 1216 240");
        waitFor(MultiplayerArenaSettingActivity.class);
        run("tap 640 720", "tap 1216 720");
        assertEquals("AI SYSTEM IS REQUIRED", ShadowToast.getTextOfLatestToast());
        run("tap 928 192", "tap 300 96", "tap 300 192", "tap 300 288", "tap 1216 720");
        waitFor(MultiplayerActivity.class);
        run("back");
    }

    /**
     * Starts and stops a server to get an address that nothing answers.
     */
    void serverGone() throws Exception {
        GameServer gone = GameServer.start();
        gone.stop();
        Network.ipNetwork = gone.address();
    }

    @Test
    public void lobbyShowsTheAccountItsScoreAndTheLeaderboard() throws Exception {
        startAtMenu();
        MultiplayerView view = lobby("7", "ALICE");
        // A new account scores 0 and is the only leaderboard entry.
        assertEquals(0, view.scoreAccount);
        assertEquals(Arrays.asList("name ALICE;score 0"), view.leaderboardRank);
    }

    @Test
    public void twoPlayersUploadAndTheComputedMatchReplays() throws Exception {
        startAtMenu();
        SystemAI.addPlayerSystem(app, "Alpha");
        SystemAI.addPlayerSystem(app, "Beta");
        findMatchAndUpload("7", "ALICE");
        findMatchAndUpload("8", "BOB");
        MultiplayerView view = lobby("8", "BOB");
        // Once both players have uploaded, BOB's lobby lists a completed ALICE versus BOB match.
        assertTrue(view.matchData.get(0), view.matchData.get(0).contains("player1 ALICE;player2 BOB;") && view.matchData.get(0).contains("onprogress COMPLETED"));
        run("tap 608 256");
        waitFor(MultiplayerArenaActivity.class);
        // Opening the match replays it, and the last history line must contain FINISH true.
        assertTrue(BattleHistory.getLast().contains("FINISH true"));
    }

    @Test
    public void lostServerShowsTheFindMatchFailure() throws Exception {
        startAtMenu();
        lobby("7", "ALICE");
        serverGone();
        run("tap 1216 240", "wait 500");
        // A failed find-match shows a toast and leaves the lobby open.
        assertEquals("BAIBOTS FAILED FIND MATCH", ShadowToast.getTextOfLatestToast());
        assertTrue(device.activity() instanceof MultiplayerActivity);
    }

    @Test
    public void failedUploadKeepsTheSettingScreenForAnotherTry() throws Exception {
        startAtMenu();
        SystemAI.addPlayerSystem(app, "Alpha");
        lobby("7", "ALICE");
        run("tap 1216 240");
        MultiplayerArenaSettingView view = waitFor(MultiplayerArenaSettingActivity.class).view;
        serverGone();
        run("tap 640 720", "tap 928 96", "tap 300 96", "tap 300 192", "tap 300 288", "tap 1216 720", "wait 1000");
        assertTrue(device.activity() instanceof MultiplayerArenaSettingActivity);
        // The upload fails, but the setting screen stays with startProcess cleared, so a second
        // start is possible.
        assertFalse(view.startProcess);
    }

    @Test
    public void treeListScrollsPastSixAndPicksTheTreeUnderTheFinger() throws Exception {
        startAtMenu();
        for (int i = 0; i < 8; i++) SystemAI.addPlayerSystem(app, "T" + i);
        lobby("7", "ALICE");
        run("tap 1216 240");
        waitFor(MultiplayerArenaSettingActivity.class);
        // Same scroll check as the story setting screen: eight trees, a 300 px drag, and the tap
        // at y 576 picks T7.
        run("tap 640 720", "drag 928 600 928 300", "tap 928 576");
        assertEquals("T7", ((MultiplayerArenaSettingActivity) device.activity()).view.chosenAITreeName);
    }
}
