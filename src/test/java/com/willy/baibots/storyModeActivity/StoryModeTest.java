/*
 * Plays the first story arena from the main menu. It first checks that the arena can't be entered
 * while no player AI system exists, then builds a four-action tree in code and checks that GO is
 * refused until a system is chosen. After the battle it checks the stored battle history, the
 * unlocked-map flag, the second line of the story save file and the first achievement counter.
 */
package com.willy.baibots.storyModeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.GameTest;
import com.willy.baibots.achievementActivity.Achievement;
import com.willy.baibots.arenaActivity.ArenaActivity;
import com.willy.baibots.arenaSettingActivity.ArenaSettingActivity;
import com.willy.baibots.battle.BattleHistory;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Position;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StoryModeTest extends GameTest {

    @Test
    public void assignedTreesBattleIsComputedAndAWinUnlocksTheNextArena() throws Exception {
        startAtMenu();
        // The second tap is refused with the toast below while no player system exists; the same
        // tap later opens the arena setup once the tree is built.
        run("tap 192 224", "tap 254 256");
        assertEquals("NO AI SYSTEM DETECTED.. PROCEED TO AI EDITOR TO CREATE NEW SYSTEM", ShadowToast.getTextOfLatestToast());
        SystemAI.addPlayerSystem(app, "Alpha");
        AITree tree = SystemAI.getPlayerSystem("Alpha");
        String[][] actions = {{"SECURE", "OUR BASE", ""}, {"CATCH", "RESOURCE", ""}, {"SHOOT", "ENEMY", "SHORT MEDIUM RANGE"}, {"MOVE", "ENEMY", ""}};
        for (String[] a : actions) {
            ArrayList<Filter> filters = new ArrayList<>();
            // An empty third column gives the action no filter; otherwise the whole string becomes
            // one non-negated filter, here the combined short and medium range filter.
            if (!a[2].isEmpty()) filters.add(new Filter(a[2], false));
            // Each action is added straight under the root in array order, and all four use the
            // CLOSEST priority.
            SystemAI.addNodeChildrenPlayerSystem(tree.root, tree.addNodeAction(new Position(0, 0), a[0], a[1], "CLOSEST", filters));
        }

        run("tap 254 256");
        waitFor(ArenaSettingActivity.class);
        run("tap 640 720", "tap 928 96", "tap 300 96", "tap 1216 720");
        assertEquals("AI SYSTEM IS REQUIRED", ShadowToast.getTextOfLatestToast());
        // Only after one more choice at 300 192 does the second GO tap lead to the battle screen.
        run("tap 300 192", "tap 1216 720");
        waitFor(ArenaActivity.class);

        // Reloads the stored history so that getLast holds the battle just played; its first two
        // entries carry the winner and the finish flag.
        BattleHistory.download(app);
        assertEquals(Arrays.asList("WINNER TEAM_1", "FINISH true"), BattleHistory.getLast().subList(0, 2));
        // Index 1 is the second arena: winning the first one unlocks it, and the story file's
        // second line records it as ARENA:2:true.
        assertTrue(StoryMode.unlockedMap.get(1));
        assertEquals("ARENA:2:true", IOFile.readInternalFile(app, "Storymode.txt").get(1));
        assertEquals(1, Achievement.achieveData.get(0).value);
    }
}
