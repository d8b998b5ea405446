/*
 * Plays a story arena with a one-node shooting tree, skips to the end of the replay, and checks
 * that the view matches an arena rebuilt from the recorded histories. It also checks that dragging
 * pans the arena canvas one-for-one.
 */
package com.willy.baibots.arenaActivity;

import static org.junit.Assert.assertEquals;

import com.willy.baibots.GameTest;
import com.willy.baibots.arenaSettingActivity.ArenaSettingActivity;
import com.willy.baibots.battle.Arena;
import com.willy.baibots.battle.ArenaData;
import com.willy.baibots.battle.BattleHistory;
import com.willy.baibots.battle.History;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Position;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ArenaTest extends GameTest {

    @Test
    public void skippedReplayEndsAsTheRecordEnds() throws Exception {
        // Seeds story progress with two ARENA lines, each ending in "\n" because writes add none.
        IOFile.writeInternalFile(app, "Storymode.txt", new ArrayList<>(Arrays.asList("ARENA:1:true\n", "ARENA:2:true\n")));
        startAtMenu();
        SystemAI.addPlayerSystem(app, "Shooter");
        AITree tree = SystemAI.getPlayerSystem("Shooter");
        // One SHOOT action on the closest enemy with no filters, so the bots act during the
        // battle.
        SystemAI.addNodeChildrenPlayerSystem(tree.root, tree.addNodeAction(new Position(0, 0), "SHOOT", "ENEMY", "CLOSEST", new ArrayList<Filter>()));
        run("tap 192 224", "tap 448 256");
        waitFor(ArenaSettingActivity.class);
        run("tap 640 720", "tap 928 96", "tap 300 96", "tap 300 192", "tap 300 288", "tap 1216 720");
        ArenaView view = waitFor(ArenaActivity.class).view;
        run("tap 640 400", "wait 200", "tap 64 464", "tap 832 576", "wait 500");

        // Rebuilds the final state on a fresh arena by applying every recorded history in order.
        // The skipped replay must end with the same scores and winner.
        Arena end = ArenaData.get(1);
        for (History h : BattleHistory.getHistories()) {
            end.setTime(h.time);
            end.set();
        }
        assertEquals(end.getScores(), view.arena.getScores());
        assertEquals(end.getWinner().name, view.arena.getWinner().name);

        // dragging the arena moves it as far as the finger
        float x = view.canvasPos.x;
        // A 100 px leftward drag must move canvasPos.x by -100, within 1.
        run("drag 640 400 540 400");
        assertEquals(x - 100, view.canvasPos.x, 1);
    }
}
