/*
 * Shows one of the player's AI trees as a pannable, zoomable canvas of nodes joined by lines, and
 * lets the player select, drag, link, create, edit and delete nodes. Touches pass through a chain
 * of boolean flags. While a modal sub-view is open (create menu, delete confirmation, option
 * picker, or the action, decision or root editor), the event goes to that class's static
 * onTouchEvent, and the string it returns picks the next flag and any change to the tree through
 * AITree and the SystemAI helpers. Otherwise a single-finger ACTION_DOWN is classified as linking,
 * moving a node or panning, and two-finger touches go to the scale detector. After each change to
 * the tree, initializeView rebuilds the node list and link sprites from the tree so the drawing
 * follows the model.
 */
package com.willy.baibots.aiTreeActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.FWScale;
import com.willy.baibots.framework.FWScaleListener;
import com.willy.baibots.framework.FWView;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.AITree;
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.Node;
import com.willy.baibots.systemAI.NodeAction;
import com.willy.baibots.systemAI.NodeConnector;
import com.willy.baibots.systemAI.NodeDecision;
import com.willy.baibots.systemAI.NodeOption;
import com.willy.baibots.systemAI.NodeOptionFilter;
import com.willy.baibots.systemAI.NodeRoot;
import com.willy.baibots.systemAI.Option;

import java.util.ArrayList;

import static com.willy.baibots.framework.Screen.adjustHeight;
import static com.willy.baibots.framework.Screen.adjustWidth;
import static com.willy.baibots.framework.Screen.deviceHeight;
import static com.willy.baibots.framework.Screen.deviceWidth;
import static com.willy.baibots.framework.Screen.scaleHeight;
import static com.willy.baibots.framework.Screen.scaleWidth;
import static com.willy.baibots.systemAI.Option.sortFilter;
import static com.willy.baibots.systemAI.SystemAI.addNodeChildrenPlayerSystem;
import static com.willy.baibots.systemAI.SystemAI.playerAITrees;
import static com.willy.baibots.systemAI.SystemAI.removeNodeChildrenPlayerSystem;

/**
 * Draws the world layer (tiles, nodes, links) under a translate-and-scale transform, and the edit,
 * delete and info controls in plain screen coordinates, so hit tests use converted coordinates for
 * the first and raw event coordinates for the second.
 */
public class AITreeView extends FWView {
    /**
     * bg holds the background tiles; touchType is one of "", "Create Node", "Moving Node" or
     * "Moving Canvas", set on ACTION_DOWN and cleared on ACTION_UP or when a second finger lands.
     */
    ArrayList<Sprite> bg = new ArrayList<>(); String touchType;
    /**
     * node holds every node of the chosen tree in a fixed order (action, decision, connector,
     * root), which sets both draw order and hit-test priority. The is...View flags name the
     * sub-view that takes touches and draws on top.
     */
    ArrayList<Node> node = new ArrayList<>(); Node chosenNode; boolean isNodeRootView, isDeleteNodeView, isCreateNodeView, isNodeActionView, isNodeDecisionView, isNodeOptionView; int chosenAITreeIndex;
    /**
     * edit and delete are icons attached to their button backgrounds with a zero offset; info is
     * the text of the selected node shown on the bgInfo panel.
     */
    FWButton bgEdit, bgDelete; Sprite edit, delete, bgInfo; String info; Activity activity;
    /**
     * touchDown and touchMove are the ends of the link line being dragged, in canvas coordinates.
     * savePosition is where a node made from the create menu will be placed. line holds one label
     * sprite per parent-to-child link.
     */
    FWScaleListener scaleListener; FWScale scale; Paint paintText, paintLine; Position touchDown, touchMove, savePosition; ArrayList<Sprite> line = new ArrayList<>();

    public AITreeView(Activity activity, int chosenAITreeIndex) {
        super(activity);
        this.activity = activity;
        setBackgroundColor(Color.TRANSPARENT);
        AITree aiTree = playerAITrees.get(chosenAITreeIndex);
        // Centres the root on screen at the starting scale 0.5: sx works out to pivot.x*0.5 -
        // deviceWidth/2. For example, with deviceWidth 1080 and root pivot.x 2000, sx = (2000 -
        // 1080)*0.5 = 460, so canvasPos.x is -460 and the root draws at 2000*0.5 - 460 = 540, the
        // screen centre.
        float sx = (aiTree.root.sprite.pivot.x-deviceWidth/0.5f/2)*0.5f;
        float sy = (aiTree.root.sprite.pivot.y-deviceHeight/0.5f/2)*0.5f;
        canvasPos = new Position(-1*sx, -1*sy);
        // Passes the starting scale, the centred offset and a world rectangle of 8000 by 5000
        // adjusted units to the base view.
        initialize(0.5f, canvasPos, new RectF(adjustWidth(0), adjustHeight(0), adjustWidth(8000), adjustHeight(5000)));
        paintText = Task.paint(Color.BLACK, adjustHeight(150), Font.get(getContext(), "good times rg"));
        paintLine = new Paint(); paintLine.setColor(Color.WHITE); paintLine.setStrokeWidth(adjustWidth(5)); paintLine.setStyle(Paint.Style.FILL);
        bg.clear();
        // Sixteen tiles in four columns by four rows, with centres 2000 apart in x and 1250 apart
        // in y across the 8000 by 5000 world.
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(1000), adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(3000), adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(5000), adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(7000), adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(1000), adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(3000), adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(5000), adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(7000), adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(1000), adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(3000), adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(5000), adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(7000), adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(1000), adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(3000), adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(5000), adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(adjustWidth(7000), adjustHeight(4375))));
        // These controls are drawn after the world transform is restored, so their positions are
        // screen positions and they stay put while the canvas pans or zooms.
        bgEdit = new FWButton("AIEDITOR_MENU1", new Position(adjustWidth(1750), adjustHeight(1150)));
        edit = new Sprite("AIEDITOR_EDIT", new Position(0, 0), bgEdit);
        bgDelete = new FWButton("AIEDITOR_MENU1", new Position(adjustWidth(1900), adjustHeight(1150)));
        delete = new Sprite("AIEDITOR_DELETE", new Position(0, 0), bgDelete);
        bgInfo = new Sprite("AITREE_INFO", new Position(adjustWidth(850), adjustHeight(1150)));
        // Must be set before initializeView, which reads the index. The constructor itself used
        // the parameter directly above.
        this.chosenAITreeIndex = chosenAITreeIndex;
        initializeView();
    }

    /**
     * Rebuilds all derived state from the tree and closes every sub-view. It is called after any
     * structural change, so selection, an unfinished drag and the link labels never outlive the
     * tree they came from.
     */
    public void initializeView() {
        chosenNode = null;
        node.clear();
        // The order of these four addAll calls is the node order that onDraw and the ACTION_DOWN
        // hit test rely on.
        node.addAll(playerAITrees.get(chosenAITreeIndex).allNodeAction);
        node.addAll(playerAITrees.get(chosenAITreeIndex).allNodeDecision);
        node.addAll(playerAITrees.get(chosenAITreeIndex).allNodeConnector);
        node.addAll(playerAITrees.get(chosenAITreeIndex).allNodeRoot);
        info = ""; line.clear();
        // One label per link, built in the same nested parent-then-child order that onDraw walks.
        // Each label sits midway between the parent's bottom anchor (pivot.y + height/2 + 25) and
        // the child's top anchor (pivot.y - height/2 - 50). Its name "parentIndex-childIndex" is
        // what a tap later passes to removeNodeChildrenPlayerSystem. E.g. parent pivot (1000, 500)
        // and child pivot (1400, 1000), both 200 high, give a label at (1200, (850 + 625)/2 =
        // 737.5) when the adjustments are identity.
        for (Node n : node) {
            for (Node children : n.children) {
                line.add(new Sprite("DIALOGNODE_NOT_NORMAL", new Position((children.sprite.pivot.x+n.sprite.pivot.x)/2,(children.sprite.pivot.y-children.sprite.height/2-adjustHeight(50)+
                        (n.sprite.pivot.y+n.sprite.height/2+adjustHeight(25)))/2), String.valueOf(n.index)+"-"+String.valueOf(children.index)));
            }
        }
        // The scale listener gets the same 0..8000 by 5000 world bounds as the background.
        scaleListener = new FWScaleListener(this, new Position(0, 0), new Position(adjustWidth(8000), adjustHeight(5000)));
        scale = new FWScale(getContext(), scaleListener);
        // Clearing these drops any drag left from before the rebuild, so a later MOVE event cannot
        // act on a node that is no longer in the list.
        touchMove = null; touchDown = null; touchType = "";
        isNodeOptionView = false; isDeleteNodeView = false; isNodeRootView = false; isNodeDecisionView = false; isNodeActionView = false; isCreateNodeView = false;
        // The create and delete menus are reset on every rebuild; the editor and option views are
        // reset only when they are opened.
        AITreeCreateNodeView.initialize(getContext());
        AITreeDeleteNodeView.initialize(getContext());
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A world point p lands at canvasPos + p*canvasScale, because the translate is applied
        // before the scale.
        canvas.save();
        canvas.translate(canvasPos.x, canvasPos.y);
        canvas.scale(canvasScale, canvasScale);
        for (Sprite s : bg) s.draw(canvas);
        paintText.setColor(Color.BLACK);
        for (Node n : node) {
            // The highlight is recomputed each frame from chosenNode, so clearing chosenNode alone
            // is enough to unhighlight.
            if (chosenNode == n) n.sprite.setChosen(true);
            else n.sprite.setChosen(false);
            // Nodes are dispatched on their type string; connectors draw without the text paint,
            // and any other type string is not drawn.
            if (n.type.equals("ACTION")) ((NodeAction)n).draw(canvas, paintText);
            else if (n.type.equals("DECISION")) ((NodeDecision)n).draw(canvas, paintText);
            else if (n.type.equals("CONNECTOR")) ((NodeConnector)n).draw(canvas);
            else if (n.type.equals("ROOT")) ((NodeRoot)n).draw(canvas, paintText);
        }
        // ctr walks the links in the same order initializeView used to build line, so
        // line.get(ctr) is this link's label. Labels are moved each frame so they follow nodes
        // being dragged. The bounds check stops links added since the last rebuild from indexing
        // past the list.
        int ctr = 0;
        for (Node n : node) {
            float x = n.sprite.pivot.x;
            float y = n.sprite.pivot.y+ n.sprite.height/2+adjustHeight(25);
            for (Node children : n.children) {
                // The link runs from the parent's bottom anchor to the child's top anchor, the
                // same points used for the label midpoints.
                canvas.drawLine(x, y, children.sprite.pivot.x, children.sprite.pivot.y-children.sprite.height/2-adjustHeight(50), paintLine);
                if (ctr < line.size()) line.get(ctr).changePos(new Position((children.sprite.pivot.x+n.sprite.pivot.x)/2,(children.sprite.pivot.y-children.sprite.height/2-adjustHeight(50)+
                        (n.sprite.pivot.y+n.sprite.height/2+adjustHeight(25)))/2));
                ctr += 1;
            }
        }
        // Labels are drawn after all lines so they sit on top of them.
        for (Sprite s : line) s.draw(canvas);
        // Rubber-band line for a link drag, in world coordinates because it is still under the
        // transform.
        if (touchDown != null && touchMove != null)
            canvas.drawLine(touchDown.x, touchDown.y, touchMove.x, touchMove.y, paintLine);
        canvas.restore();
        // From here on nothing is transformed; the panel and buttons use screen coordinates.
        canvas.save();
        if (chosenNode != null) {
            // Edit is offered only for action and decision nodes.
            if (!chosenNode.type.equals("CONNECTOR") && !chosenNode.type.equals("ROOT")) { bgEdit.draw(canvas); edit.draw(canvas); }
            // Delete is hidden only for a root whose info equals its own aiTreeName, the tree's
            // main root; other roots and all other node types show it.
            if (chosenNode.type.equals("ROOT")) { if (!chosenNode.info.equals(((NodeRoot)chosenNode).aiTreeName)) { bgDelete.draw(canvas); delete.draw(canvas); }}
            else { bgDelete.draw(canvas); delete.draw(canvas); }
            // First try the text on one line at half the panel height.
            bgInfo.draw(canvas); paintText.setColor(Color.WHITE); paintText.setTextSize(bgInfo.height/2);
            // One line is used if the text fits within 90% of the panel width, or if it has no
            // space and so cannot be wrapped.
            if (paintText.measureText(info) < bgInfo.width*9/10 || !info.contains(" ")) Task.drawText(canvas, info, Alignment.CENTER, bgInfo.pivot.x, bgInfo.pivot.y, paintText);
            else {
                // With one or two wrapped lines at height/6, baseline i is pivot.y + height/4 -
                // height/6*(2 - i). For a panel 120 high with pivot.y 1000, the lines fall at 990
                // and 1010, each centred by subtracting half its measured width.
                paintText.setTextSize(bgInfo.height/6); ArrayList<String> split = Task.splitToList(info, bgInfo.width*9/10, paintText);
                if (split.size() < 3) { for (int i = 0; i < split.size(); i++) { String s = split.get(i); canvas.drawText(s, bgInfo.pivot.x-paintText.measureText(s)/2, bgInfo.pivot.y+bgInfo.height/2/2-bgInfo.height/6*(2-i), paintText); }}
                else {
                    // Three or more lines: the text is re-split at height/8 and baseline i is
                    // pivot.y + height/4 - height/8*(3 - i). For height 120 that gives 985, 1000,
                    // 1015, 1030 and so on, with no cap on the count.
                    paintText.setTextSize(bgInfo.height/8); split = Task.splitToList(info, bgInfo.width*9/10, paintText);
                    for (int i = 0; i < split.size(); i++) { String s = split.get(i); canvas.drawText(s, bgInfo.pivot.x-paintText.measureText(s)/2, bgInfo.pivot.y+bgInfo.height/2/2-bgInfo.height/8*(3-i), paintText); }
                }
            }
        }
        canvas.restore();
        // At most one overlay is drawn, chosen in this order. The option picker is opened while
        // its editor's flag is still true, so it is tested before the editors so that it wins.
        if (isCreateNodeView) AITreeCreateNodeView.onDraw(canvas);
        else if (isDeleteNodeView) AITreeDeleteNodeView.onDraw(canvas);
        else if (isNodeOptionView) AITreeNodeOptionView.onDraw(canvas);
        else if (isNodeActionView) AITreeNodeActionView.onDraw(canvas);
        else if (isNodeDecisionView) AITreeNodeDecisionView.onDraw(canvas);
        else if (isNodeRootView) AITreeNodeRootView.onDraw(canvas);
    }

    /**
     * Consumes every event by returning true. Each branch ends with invalidate so the screen
     * reflects the new flags.
     */
    public boolean onTouchEvent(MotionEvent event) {
        // The create menu returns "" until a choice is made; any other result closes it. ACTION
        // and DECISION open an editor for a new node, while CONNECTOR is added at once at
        // savePosition as a child of chosenNode, the node the link drag started from.
        if (isCreateNodeView) {
            String resultTouch = AITreeCreateNodeView.onTouchEvent(event);
            if (!resultTouch.equals("")) isCreateNodeView = false;
            if (resultTouch.equals("ACTION")) { isNodeActionView = true; AITreeNodeActionView.initialize(getContext(), null); }
            else if (resultTouch.equals("DECISION")) { isNodeDecisionView = true; AITreeNodeDecisionView.initialize(getContext(), null); }
            else if (resultTouch.equals("ROOT")) { isNodeRootView = true; AITreeNodeRootView.initialize(getContext(), chosenAITreeIndex); }
            else if (resultTouch.equals("CONNECTOR")) {
                AITree aiTree = playerAITrees.get(chosenAITreeIndex);
                Node newNode = aiTree.addNodeConnector(new NodeConnector(savePosition, aiTree.nextIndex())); addNodeChildrenPlayerSystem(chosenNode, newNode); initializeView();
            }
            invalidate();
        } else if (isDeleteNodeView) {
            // Any non-empty answer closes the confirmation, and only "YES" removes chosenNode from
            // the tree.
            String resultTouch = AITreeDeleteNodeView.onTouchEvent(event);
            if (!resultTouch.equals("")) isDeleteNodeView = false;
            if (resultTouch.equals("YES")) {
                AITree aiTree = playerAITrees.get(chosenAITreeIndex); aiTree.removeNode(chosenNode); initializeView();
            }
            invalidate();
        } else if (isNodeOptionView) {
            if (isNodeActionView) {
                // Single-choice slots return an option name, or "" while nothing is picked.
                if (AITreeNodeOptionView.optionName.equals("ACTION") || AITreeNodeOptionView.optionName.equals("TARGET") || AITreeNodeOptionView.optionName.equals("PRIORITY")) {
                    String resultTouch = AITreeNodeOptionView.onTouchEvent(event);
                    if (!resultTouch.equals("")) {
                        // The picked name becomes a NodeOption whose sprite sits 20 units above
                        // the centre of the editor's slot background. ACTION and TARGET picks are
                        // followed by reInitializeNode on the editor; a PRIORITY pick only
                        // replaces the option.
                        if (AITreeNodeOptionView.optionName.equals("ACTION")) { isNodeOptionView = false; AITreeNodeActionView.action = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeActionView.bgAction)); AITreeNodeActionView.reInitializeNode("ACTION"); }
                        else if (AITreeNodeOptionView.optionName.equals("TARGET")) { isNodeOptionView = false; AITreeNodeActionView.target = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeActionView.bgTarget)); AITreeNodeActionView.reInitializeNode("TARGET"); }
                        else if (AITreeNodeOptionView.optionName.equals("PRIORITY")) { isNodeOptionView = false; AITreeNodeActionView.priority = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeActionView.bgPriority)); }
                    }
                } else if (AITreeNodeOptionView.optionName.equals("FILTERS")) {
                    // The filter picker returns null until it is finished; then the editor's
                    // filter list is replaced as a whole, not merged.
                    ArrayList<Filter> resultTouch = AITreeNodeOptionView.onFilterTouchEvent(event);
                    if (resultTouch != null) {
                        isNodeOptionView = false; AITreeNodeActionView.filters.clear();
                        for (int i = 0; i < resultTouch.size(); i++) {
                            Filter f = resultTouch.get(i);
                            // Filter icons are laid out in a row with x offset i*100 - 250, so the
                            // first is at -250, the second at -150, and so on. The label is
                            // f.not() followed by the name, and the f.not value is kept on the
                            // NodeOptionFilter.
                            AITreeNodeActionView.filters.add(new NodeOptionFilter(f.name, new Sprite(Option.getBitmapName(f.name, "NORMAL"), new Position(adjustWidth(i*100-250), adjustHeight(-20)), f.not()+f.name, AITreeNodeActionView.bgFilters), f.not));
                        }
                    }
                }
            } else if (isNodeDecisionView) {
                // Decision slots are TARGET, PRIORITY and COUNT; only a TARGET pick calls
                // reInitializeNode.
                if (AITreeNodeOptionView.optionName.equals("TARGET") || AITreeNodeOptionView.optionName.equals("PRIORITY") || AITreeNodeOptionView.optionName.equals("COUNT")) {
                    String resultTouch = AITreeNodeOptionView.onTouchEvent(event);
                    if (!resultTouch.equals("")) {
                        if (AITreeNodeOptionView.optionName.equals("TARGET")) { isNodeOptionView = false; AITreeNodeDecisionView.target = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeDecisionView.bgTarget)); AITreeNodeDecisionView.reInitializeNode("TARGET"); }
                        else if (AITreeNodeOptionView.optionName.equals("PRIORITY")) { isNodeOptionView = false; AITreeNodeDecisionView.priority = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeDecisionView.bgPriority)); }
                        else if (AITreeNodeOptionView.optionName.equals("COUNT")) { isNodeOptionView = false; AITreeNodeDecisionView.count = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"), new Position(0, adjustHeight(-20)), resultTouch, AITreeNodeDecisionView.bgCount)); }
                    }
                } else if (AITreeNodeOptionView.optionName.equals("FILTERS")) {
                    ArrayList<Filter> resultTouch = AITreeNodeOptionView.onFilterTouchEvent(event);
                    if (resultTouch != null) {
                        isNodeOptionView = false; AITreeNodeDecisionView.filters.clear();
                        for (int i = 0; i < resultTouch.size(); i++) {
                            Filter f = resultTouch.get(i);
                            AITreeNodeDecisionView.filters.add(new NodeOptionFilter(f.name, new Sprite(Option.getBitmapName(f.name, "NORMAL"), new Position(adjustWidth(i*100-250), adjustHeight(-20)), f.not()+f.name, AITreeNodeDecisionView.bgFilters), f.not));
                        }
                    }
                }
            }
            invalidate();
        } else if (isNodeActionView) {
            // "DONE" validates and saves; any other non-empty result names a slot and opens the
            // picker for it.
            String resultTouch = AITreeNodeActionView.onTouchEvent(event);
            if (resultTouch.equals("DONE")) {
                // An action is always required; target and priority are required only while their
                // slots are shown.
                if (AITreeNodeActionView.action != null) {
                    if (AITreeNodeActionView.targetShow && AITreeNodeActionView.target == null) Task.alert(getContext(), "TARGET IS REQUIRED");
                    else if (AITreeNodeActionView.priorityShow && AITreeNodeActionView.priority == null) Task.alert(getContext(), "PRIORITY IS REQUIRED");
                    else {
                        isNodeActionView = false;
                        AITree aiTree = playerAITrees.get(chosenAITreeIndex);
                        String actionName = AITreeNodeActionView.action.name;
                        // A hidden slot is saved as an empty string whatever option it still
                        // holds.
                        String targetName = (!AITreeNodeActionView.targetShow) ? "" : AITreeNodeActionView.target.name;
                        String priorityName = (!AITreeNodeActionView.priorityShow) ? "" : AITreeNodeActionView.priority.name;
                        ArrayList<Filter> filters = new ArrayList<>();
                        // Filters are saved only while their slot is shown; otherwise an empty
                        // list is passed.
                        if (AITreeNodeActionView.filtersShow) filters = AITreeNodeActionView.filters.getFilters();
                        // In edit mode the existing node is updated by its index; otherwise a new
                        // node is made at savePosition and linked under chosenNode.
                        if (AITreeNodeActionView.edit) {
                            aiTree.editNodeAction(chosenNode.index, actionName, targetName, priorityName, sortFilter(Option.combineFilter(filters)));
                        } else {
                            Node newNode = aiTree.addNodeAction(savePosition, actionName, targetName, priorityName, sortFilter(Option.combineFilter(filters)));
                            addNodeChildrenPlayerSystem(chosenNode, newNode);
                        }
                        initializeView();
                    }
                } else Task.alert(getContext(), "ACTION IS REQUIRED");
            } else if (!resultTouch.equals("")) {
                // The picker is opened with the category "ACTION" and the slot name. For FILTERS
                // it is preloaded with the editor's current filters, split apart again.
                isNodeOptionView = true; AITreeNodeOptionView.initialize(getContext(), "ACTION", resultTouch);
                if (resultTouch.equals("FILTERS")) AITreeNodeOptionView.filters = Option.splitFilter(AITreeNodeActionView.filters.getFilters());
            }
            invalidate();
        } else if (isNodeDecisionView) {
            String resultTouch = AITreeNodeDecisionView.onTouchEvent(event);
            if (resultTouch.equals("DONE")) {
                // A decision always needs a target; priority and count are required only while
                // shown.
                if (AITreeNodeDecisionView.target != null) {
                    if (AITreeNodeDecisionView.priorityShow && AITreeNodeDecisionView.priority == null) Task.alert(getContext(), "PRIORITY IS REQUIRED");
                    else if (AITreeNodeDecisionView.countShow && AITreeNodeDecisionView.count == null) Task.alert(getContext(), "COUNT IS REQUIRED");
                    else {
                        isNodeDecisionView = false;
                        AITree aiTree = playerAITrees.get(chosenAITreeIndex);
                        String targetName = AITreeNodeDecisionView.target.name;
                        String priorityName = (!AITreeNodeDecisionView.priorityShow) ? "" : AITreeNodeDecisionView.priority.name;
                        String countName = (!AITreeNodeDecisionView.countShow) ? "" : AITreeNodeDecisionView.count.name;
                        ArrayList<Filter> filters = new ArrayList<>();
                        if (AITreeNodeDecisionView.filtersShow) filters = AITreeNodeDecisionView.filters.getFilters();
                        if (AITreeNodeDecisionView.edit) {
                            // The node returned by editNodeDecision replaces chosenNode, and
                            // initializeView below then clears the selection.
                            chosenNode = aiTree.editNodeDecision(chosenNode.index, targetName, priorityName, sortFilter(Option.combineFilter(filters)), countName);
                        } else {
                            Node newNode = aiTree.addNodeDecision(savePosition, targetName, priorityName, sortFilter(Option.combineFilter(filters)), countName);
                            addNodeChildrenPlayerSystem(chosenNode, newNode);
                        }
                        initializeView();
                    }
                } else Task.alert(getContext(), "TARGET IS REQUIRED");
            } else if (!resultTouch.equals("")) {
                isNodeOptionView = true; AITreeNodeOptionView.initialize(getContext(), "DECISION", resultTouch);
                if (resultTouch.equals("FILTERS")) AITreeNodeOptionView.filters = Option.splitFilter(AITreeNodeDecisionView.filters.getFilters());
            }
            invalidate();
        } else if (isNodeRootView) {
            // Any non-empty result is the new root's name; the root is made with the tree's name
            // at savePosition and linked under chosenNode.
            String resultTouch = AITreeNodeRootView.onTouchEvent(event);
            if (!resultTouch.equals("")) {
                isNodeRootView = false;
                AITree aiTree = playerAITrees.get(chosenAITreeIndex);
                String rootName = resultTouch;
                Node newNode = aiTree.addNodeRoot(savePosition, aiTree.name, rootName);
                addNodeChildrenPlayerSystem(chosenNode, newNode);
                initializeView();
            }
            invalidate();
        } else {
            // A second finger hands the gesture to the scale detector and clears touchType, so a
            // pinch ends whatever drag had begun.
            int touchCount = event.getPointerCount();
            if (touchCount >= 2) {
                scale.onTouchEvent(event); touchType = "";
            } else {
                // Screen coordinates converted into canvas coordinates
                float x = (this.tempCanvasPos.x*-1 + event.getX()) / this.canvasScale;
                // The conversion uses tempCanvasPos, which stays fixed during a pan until
                // ACTION_UP, so the drag origin does not shift while canvasPos moves. E.g. with
                // tempCanvasPos.x -460 and scale 0.5, a touch at x 540 maps to (460 + 540)/0.5 =
                // 2000, undoing the draw transform.
                float y = (this.tempCanvasPos.y*-1 + event.getY()) / this.canvasScale;
                if (event.getAction() == MotionEvent.ACTION_DOWN) this.touchMode = true;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Nodes are tested in list order and the first match wins.
                    for (Node n : this.node) {
                        FWButton btn = n.sprite;
                        // Only the tree's main root starts a link. Its link zone is a band 100
                        // units either side of the pivot, from the pivot down to 50 below the
                        // bottom edge. A drag begins at the bottom anchor used for drawn links.
                        if (n.type.equals("ROOT") && ((NodeRoot)n).info.equals(playerAITrees.get(chosenAITreeIndex).name) && btn.pivot.x-adjustWidth(100) < x && x < btn.pivot.x+adjustWidth(100) && btn.pivot.y < y && y < btn.pivot.y+btn.height/2+adjustHeight(50)) {
                            btn.setTouch(event); chosenNode = n; info = n.info;
                            touchDown = new Position(btn.pivot.x , btn.pivot.y+btn.height/2+adjustHeight(25));
                            touchType = "Create Node";
                            break;
                        }
                        else if ((n.type.equals("CONNECTOR") || n.type.equals("DECISION")) && btn.pivot.x-adjustWidth(100) < x && x < btn.pivot.x+adjustWidth(100) && btn.pivot.y < y && y < btn.pivot.y+btn.height/2+adjustHeight(50)) {
                            btn.setTouch(event); chosenNode = n; info = n.info;
                            touchDown = new Position(btn.pivot.x , btn.pivot.y+btn.height/2+adjustHeight(25));
                            touchType = "Create Node";
                            break;
                        }
                        else if (btn.touchSprite(x, y, event)) {
                            btn.setTouch(event); chosenNode = n; info = n.info; touchType = "Moving Node";
                            break;
                        }
                    }
                    // Nothing was hit, so the touch pans the canvas from this world point.
                    if (touchType.equals("")) {
                        touchDown = new Position(x, y); touchType = "Moving Canvas";
                    }
                }

                if (touchMode) {
                    if (!touchType.equals("")) {
                        if (touchType.equals("Create Node")) {
                            // Each move updates the free end of the rubber-band line that onDraw
                            // paints.
                            if (event.getAction() == MotionEvent.ACTION_MOVE) { touchMove = new Position(x, y); }
                            else if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Releasing a connect drag over another node links it as a child,
                                // unless chosenNode is already its parent. Releasing on the
                                // starting node does nothing. Releasing on empty canvas opens the
                                // create menu and keeps the point, in design units, as the new
                                // node's position.
                                boolean checkTouchNode = false;
                                try {
                                    for (Node n : node) {
                                        FWButton btn = n.sprite;
                                        // Any hit, including the starting node, sets
                                        // checkTouchNode, so releasing on a node never opens the
                                        // create menu.
                                        if (btn.touchSprite(x, y, event)) {
                                            checkTouchNode = true;
                                            if (n != chosenNode) {
                                                // A link that already exists from chosenNode to this
                                                // node is refused with an alert.
                                                if (n.parent.contains(chosenNode)) {
                                                    checkTouchNode = true;
                                                    Task.alert(getContext(), "Node Already Connected");
                                                } else { addNodeChildrenPlayerSystem(chosenNode, n); initializeView(); }
                                            }
                                        }
                                    }
                                } catch (Exception e) { e.printStackTrace(); }
                                if (!checkTouchNode) {
                                    isCreateNodeView = true; savePosition = new Position(x * scaleWidth, y * scaleHeight);
                                }
                            }
                        } else if (touchType.equals("Moving Node")) { if (event.getAction() == MotionEvent.ACTION_MOVE) { chosenNode.sprite.setTouch(event); chosenNode.changePos(new Position(x * scaleWidth, y * scaleHeight)); }}
                        else if (touchType.equals("Moving Canvas")) {
                            // x - touchDown.x is measured in world units, and multiplying by
                            // canvasScale turns it into screen pixels. At scale 0.5 a 100-pixel
                            // drag gives a 200-unit difference and a 100-pixel offset. checkBorder
                            // is applied after every move.
                            if (event.getAction() == MotionEvent.ACTION_MOVE) { canvasPos = new Position(tempCanvasPos.x+(x-touchDown.x)*canvasScale, tempCanvasPos.y+(y-touchDown.y)*canvasScale); checkBorder(); }
                            else if (event.getAction() == MotionEvent.ACTION_UP) tempCanvasPos = new Position(canvasPos.x, canvasPos.y);
                        }
                    }
                    // The buttons are hit-tested with raw screen coordinates because they are
                    // drawn outside the transform. Edit acts only on release, and only for action
                    // or decision nodes.
                    if (bgEdit != null && bgEdit.touchSprite(event.getX(), event.getY(), event)) {
                        if (event.getAction() == MotionEvent.ACTION_UP) { if (chosenNode != null) {
                            if (chosenNode.type.equals("ACTION")) { isNodeActionView = true; AITreeNodeActionView.initialize(getContext(), (NodeAction)chosenNode); }
                            else if (chosenNode.type.equals("DECISION")) { isNodeDecisionView = true; AITreeNodeDecisionView.initialize(getContext(), (NodeDecision)chosenNode); }
                        }}
                    }
                    else if (bgDelete != null && bgDelete.touchSprite(event.getX(), event.getY(), event) && event.getAction() == MotionEvent.ACTION_UP && chosenNode != null && (!chosenNode.type.equals("ROOT") || !chosenNode.info.equals(playerAITrees.get(chosenAITreeIndex).name))) { isDeleteNodeView = true; }
                        // On every release the link labels are hit-tested in world coordinates; a
                        // tapped label removes the link it names and the view is rebuilt.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            try { for (Sprite s : line) {
                                if (s.touchSprite(x, y)) {
                                    removeNodeChildrenPlayerSystem(chosenAITreeIndex, s.name);
                                    initializeView();
                                }
                            }} catch (Exception e) { e.printStackTrace(); }
                            // Release always ends the gesture and clears the rubber-band line.
                            touchMove = null; touchDown = null; touchType = "";
                        }
                }

            }
            // Redraws after every base-mode event so drags and pans show at once.
            invalidate();
        }
        return true;
    }

}
