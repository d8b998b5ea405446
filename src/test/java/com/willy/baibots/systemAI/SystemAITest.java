/*
 * Checks the AI editor's data rules without any activity. Option merges, splits and sorts filter
 * lists, action and decision nodes build their readable info strings, and removing a node detaches
 * it from both its parent and its children. Before each test the setup initializes the screen,
 * loads the app resources and initializes the option tables.
 */
package com.willy.baibots.systemAI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.willy.baibots.framework.LoadData;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SystemAITest {

    @Before
    public void load() {
        Screen.initializeScreen();
        LoadData.resource(RuntimeEnvironment.getApplication());
        Option.initialize();
    }

    /**
     * Copies the filters into a growable ArrayList, since Arrays.asList alone gives a fixed-size
     * list of another type and the node constructors and Option methods take ArrayList.
     */
    static ArrayList<Filter> filters(Filter... f) {
        return new ArrayList<>(Arrays.asList(f));
    }

    @Test
    public void filtersAreCombinedSplitSortedAndShownInTheInfo() {
        ArrayList<Filter> ranges = filters(new Filter("SHORT RANGE", false), new Filter("MEDIUM RANGE", false), new Filter("LONG RANGE", false));
        // Worked case: three range filters with the same negation merge into the single filter
        // SHORT MEDIUM LONG RANGE, and splitting it gives back the three filters in their first
        // order.
        assertEquals("[SHORT MEDIUM LONG RANGE]", Option.combineFilter(ranges).toString());
        assertEquals("[SHORT RANGE, MEDIUM RANGE, LONG RANGE]", Option.splitFilter(Option.combineFilter(ranges)).toString());
        ArrayList<Filter> mixed = filters(new Filter("SHORT RANGE", true), new Filter("MEDIUM RANGE", false));
        // A negated filter is not merged with a plain one: the two stay apart, and the negated one
        // shows with NOT in front.
        assertEquals("[NOT SHORT RANGE, MEDIUM RANGE]", Option.combineFilter(mixed).toString());

        ArrayList<Filter> unsorted = filters(new Filter("0%-25% SHIELD", false), new Filter("SHORT RANGE", true), new Filter("CARRYING RESOURCE", false));
        // In this case sorting puts CARRYING RESOURCE first, the negated range second and the
        // shield band last, whatever order they were given in.
        assertEquals("[CARRYING RESOURCE, NOT SHORT RANGE, 0%-25% SHIELD]", Option.sortFilter(unsorted).toString());

        NodeAction action = new NodeAction(new Position(0, 0), 1, "SHOOT", "ENEMY", "CLOSEST", filters(new Filter("SHORT RANGE", false)));
        // The info string reads verb, then priority, then target, then the target's filters in
        // parentheses.
        assertEquals("SHOOT to CLOSEST ENEMY where ENEMY condition (SHORT RANGE)", action.info);
        NodeDecision decision = new NodeDecision(new Position(0, 0), 2, "SELF", "", new ArrayList<Filter>(), "EXIST");
        assertEquals("IF SELF is EXIST", decision.info);
    }

    @Test
    public void removeNodeUnlinksBothWays() {
        AITree tree = new AITree("A");
        Node decision = tree.addNodeDecision(new Position(0, 0), "SELF", "", new ArrayList<Filter>(), "EXIST");
        Node action = tree.addNodeAction(new Position(0, 0), "IDLE", "", "", new ArrayList<Filter>());
        SystemAI.addNodeChildrenPlayerSystem(tree.root, decision);
        SystemAI.addNodeChildrenPlayerSystem(decision, action);
        // Removing the middle node must clear both links: the root loses its only child, the
        // action's parent list empties and the decision leaves allNodeDecision, and the action is
        // not moved up to the root.
        tree.removeNode(decision);
        assertTrue(tree.root.children.isEmpty());
        assertTrue(action.parent.isEmpty());
        assertFalse(tree.allNodeDecision.contains(decision));
    }
}
