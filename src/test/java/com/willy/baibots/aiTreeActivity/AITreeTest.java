package com.willy.baibots.aiTreeActivity;

import static org.junit.Assert.assertEquals;

import com.willy.baibots.GameTest;
import com.willy.baibots.aiEditorActivity.AIEditorActivity;
import com.willy.baibots.framework.LoadData;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.NodeAction;
import com.willy.baibots.systemAI.SystemAI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AITreeTest extends GameTest {

    @Test
    public void actionNodeIsMadeEditedWithItsValuesAndSaved() throws Exception {
        startAtMenu();
        run("tap 192 512", "tap 1200 172", "type Alpha", "tap 640 445", "tap 576 196", "tap 1200 294");
        AITreeView view = waitFor(AITreeActivity.class).view;
        // drag from the root's handle, ACTION, SHOOT, priority CLOSEST, filter SHORT RANGE, DONE
        run("drag 640 340 640 560", "tap 207 432", "tap 192 416", "tap 640 192", "tap 640 416", "tap 160 192",
                "tap 992 416", "tap 320 192", "tap 1088 704", "tap 1088 528");
        // an IDLE action beside it, which shows neither priority nor filters
        run("drag 640 340 400 560", "tap 207 432", "tap 192 416", "tap 160 192", "tap 1088 528");
        // the SHOOT node, its edit button
        run("tap 640 560", "tap 1120 736");
        assertEquals("CLOSEST", AITreeNodeActionView.priority.name);
        assertEquals("SHORT RANGE", AITreeNodeActionView.filters.get(0).name);
        run("tap 1088 528");
        // dragging empty canvas moves it as far as the finger
        float x = view.canvasPos.x;
        run("drag 1100 150 900 150");
        assertEquals(x - 200, view.canvasPos.x, 1);
        run("back");
        waitFor(AIEditorActivity.class);

        LoadData.systemAI(app);
        AITree tree = SystemAI.getPlayerSystem("Alpha");
        NodeAction node = (NodeAction) tree.root.children.get(1);
        assertEquals("SHOOT to CLOSEST ENEMY where ENEMY condition (SHORT RANGE)", node.info);
    }

    @Test
    public void rootListScrollsAndLinksTheTreeUnderTheFinger() throws Exception {
        startAtMenu();
        for (int i = 0; i <= 8; i++) SystemAI.addPlayerSystem(app, "T" + i);
        run("tap 192 512", "tap 576 196", "tap 1200 294");
        waitFor(AITreeActivity.class);
        // drag from the root's handle, ROOT, scroll the list up, the last tree, DONE
        run("drag 640 340 640 560", "tap 870 432", "drag 640 700 640 300", "tap 640 640", "tap 1088 704");
        assertEquals("T8", SystemAI.getPlayerSystem("T0").root.children.get(0).info);
    }
}
