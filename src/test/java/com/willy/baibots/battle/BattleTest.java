/*
 * Unit tests of battle logic without screens: tree evaluation by player and enemy bots, target
 * priority, rotation per frame, leaving the arena, and a record, upload, download and replay round
 * trip.
 */
package com.willy.baibots.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.willy.baibots.framework.LoadData;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.Node;
import com.willy.baibots.systemAI.Option;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
    final Application app = RuntimeEnvironment.getApplication();
    AITree tree;

    /**
     * Resets the static game state before every test, because the screen, resources, options, bot
     * data and AI lists persist between tests in the same process.
     */
    @Before
    public void load() {
        Screen.initializeScreen();
        LoadData.resource(app);
        Option.initialize();
        BotData.initializeData();
        SystemAI.initializeEnemySystem();
        // Clears the player trees so that tree A is the only entry, at index 0.
        SystemAI.playerAITrees.clear();
        tree = new AITree("A");
        SystemAI.playerAITrees.add(tree);
    }

    /**
     * Adds a one-action child under parent that targets the closest enemy with no filters.
     */
    Node action(Node parent, String action) {
        Node node = tree.addNodeAction(new Position(0, 0), action, "ENEMY", "CLOSEST", new ArrayList<Filter>());
        SystemAI.addNodeChildrenPlayerSystem(parent, node);
        return node;
    }

    @Test
    public void enemyBotsPlayTheirArenasTree() {
        Arena arena = ArenaData.get(1);
        Bot player = arena.getBots().get(0), enemy = arena.getBots().get(3);
        // Player bot 0 reads the empty tree A and finds no target, while enemy bot 3 gets a target
        // from its arena's tree.
        player.readNode();
        enemy.readNode();
        assertNull(player.target);
        assertNotNull(enemy.target);
    }

    @Test
    public void linkedRootAndSelfDecisionAreEvaluated() {
        AITree linked = new AITree("B");
        SystemAI.playerAITrees.add(linked);
        // A root node in A links to B. B's SELF EXIST decision leads to a MOVE, so a target shows
        // that evaluation followed the link.
        Node link = tree.addNodeRoot(new Position(0, 0), "A", "B");
        SystemAI.addNodeChildrenPlayerSystem(tree.root, link);
        Node decision = linked.addNodeDecision(new Position(0, 0), "SELF", "", new ArrayList<Filter>(), "EXIST");
        SystemAI.addNodeChildrenPlayerSystem(linked.root, decision);
        action(decision, "MOVE");

        Bot bot = ArenaData.get(1).getBots().get(0);
        bot.readNode();
        assertNotNull(bot.target);
    }

    @Test
    public void allPriorityCountsItsOwnKindAndAShortTurnLeavesTheRestOfTheFrame() {
        Bot player = ArenaData.get(1).getBots().get(0);
        assertNotNull(player.findTarget("ENEMY", "ALL", new ArrayList<Filter>()));
        float budget = player.rotateSpeed / GameSetting.fps;
        // budget is the turn allowed in one frame. A turn of 1 returns 100 - 100 / budget; with a
        // budget of 4 that is 75.
        assertEquals(100 - 100 / budget, player.doRotate(100, player.rotation + 1), 0.01);
    }

    @Test
    public void botLeavingTheArenaDropsItsResource() {
        Arena arena = ArenaData.get(0);
        Bot player = arena.getBots().get(0);
        Resource resource = arena.getResource(0);
        resource.updateData("PICKUP", true);
        player.updateData("BRINGRESOURCEINDEX", resource.index);
        // A pivot at (-100, 100) puts the bot outside the arena. Once it no longer exists, the
        // resource it carried must be released.
        player.updateData("PIVOT", new Position(-100, 100));
        assertFalse(player.isExist());
        assertFalse(resource.pickUp);
        assertFalse(player.isBringResource());
    }

    @Test
    public void frameReadBackGivesTheSameBots() {
        action(tree.root, "MOVE");
        Arena arena = ArenaData.get(0);
        // Both bots run tree A at index 0.
        arena.setBotAITree(new ArrayList<>(Arrays.asList(0, 0)));
        BattleHistory.clear();
        for (int i = 0; i < 3; i++) {
            arena.setTime(arena.getTime() - 1000);
            for (Bot b : arena.getBots()) b.readNode();
            // Records three frames, each 1000 before the last, then round-trips them through the
            // upload and download of BattleHistory.
            BattleHistory.add(arena.getTime(), arena.get());
        }
        BattleHistory.upload(app);
        BattleHistory.download(app);

        Arena replay = ArenaData.get(0);
        for (int i = 0; i < 3; i++) {
            replay.setTime(replay.getTime() - 1000);
            // Replays the same three time steps on a fresh arena, and every bot's pivot and health
            // must match the recorded run.
            replay.set();
        }
        for (int i = 0; i < arena.getBots().size(); i++) {
            Bot b = arena.getBots().get(i), r = replay.getBots().get(i);
            assertEquals(b.pivot.toString(), r.pivot.toString());
            assertEquals(b.health, r.health, 0);
        }
    }
}
