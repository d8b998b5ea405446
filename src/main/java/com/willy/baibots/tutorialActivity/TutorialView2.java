/*
 * Drives the second tutorial as a scripted walk through the AI tree editor, shown over a pannable
 * 0.5-scale canvas of one tutorial AI tree. A list of tutorial lines is revealed through a dialog
 * box, and updateScenario maps the reached line index to a numbered scenario. onTouchEvent either
 * advances the text or, in interactive scenarios, sends touches to the static
 * TutorialAITreeCreateNodeView, TutorialAITreeNodeActionView and TutorialAITreeNodeOptionView
 * panels, moving to the next scenario only when the expected choice is made. onDraw paints the
 * tree layer, then the panel chosen by the scenario, then the dialog text. When the action panel
 * reports DONE, the view swaps to the second tutorial tree.
 */
package com.willy.baibots.tutorialActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.FWScale;
import com.willy.baibots.framework.FWScaleListener;
import com.willy.baibots.framework.FWView;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.IOFile;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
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
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;

public class TutorialView2 extends FWView {

    /**
     * One entry per dialog line, loaded from the assets file; textCtr indexes it and alphabetCtr
     * limits how many characters of that line are shown.
     */
    ArrayList<String> tutorialText = new ArrayList<>();
    /**
     * Background tiles laid out in a 4 by 4 grid across the 8000 by 5000 canvas area.
     */
    ArrayList<Sprite> bg = new ArrayList<>();
    /**
     * Flat list of every node of the current tutorial tree, holding actions, decisions, connectors
     * and roots in that order; drawing and hit-testing iterate it.
     */
    ArrayList<Node> node = new ArrayList<>();
    /**
     * Label sprites for parent-child links, built in the same nested node/children order that
     * onDraw walks, so index k matches the k-th link.
     */
    ArrayList<Sprite> line = new ArrayList<>();

    Paint paintDialogText = Task.paint(Color.WHITE, Screen.adjustHeight(40), Font.get(getContext(), "Aldrich-Regular"));
    Paint paintSkipTutorial = Task.paint(Color.BLACK, Screen.adjustHeight(80), Font.get(getContext(), "good times rg"));
    Sprite dialogText = new Sprite("DIALOG_TEXT", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1050)));
    Sprite torbot = new Sprite("TORBOT", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(600)));
    Sprite miniTriangle = new Sprite("MINITRIANGLE", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1150)));
    /**
     * scenario is the tutorial step number; updateScenario sets it from textCtr, and onTouchEvent
     * moves it forward when the user makes the required choice.
     */
    int alphabetCtr, textCtr, scenario;
    boolean finishTutorial, blinkTriangle;
    Activity activity;

    Paint paintText, paintLine;
    FWButton bgEdit;
    Sprite edit;
    FWButton bgDelete;
    Sprite delete;
    Sprite bgInfo;
    Node chosenNode;
    String info;
    FWScaleListener scaleListener;
    FWScale scale;
    Position touchMove, touchDown;
    String touchType;

    boolean
            isNodeOptionView,
            isDeleteNodeView,
            isNodeRootView,
            isNodeDecisionView,
            isNodeActionView,
            isCreateNodeView;

    public TutorialView2(Activity context) {
        super(context);
        tutorialText.clear();
        tutorialText = IOFile.readAssets(getContext(), "tutorial/Tutorial2.txt");
        alphabetCtr = 0; textCtr = 0;
        scenario = 0;
        finishTutorial = false;
        blinkTriangle = false;
        activity = context;

        setBackgroundColor(Color.TRANSPARENT);
        AITree newTree = SystemAI.tutorialAITrees.get(0);
        // The two values below offset the canvas so the root node lands on screen. Expanded,
        // canvasPos.x equals (deviceWidth - pivot.x) * 0.5, so at a drawing scale of 0.5 the root
        // appears at pivot.x * 0.5 + canvasPos.x, which is deviceWidth / 2. Likewise its y lands
        // at deviceHeight / 2 - 200.
        float CANVAS_WIDTH = (newTree.root.sprite.pivot.x - Screen.deviceWidth/0.5F/2)*0.5F;
        float CANVAS_HEIGHT = (newTree.root.sprite.pivot.y - Screen.deviceHeight/0.5F/2)*0.5F;
        canvasPos = new Position(-1*CANVAS_WIDTH,
                (200.0F + CANVAS_HEIGHT)*-1);
        initialize(
                0.5F,
                canvasPos,
                new RectF(Screen.adjustWidth(0), Screen.adjustHeight(0),
                        Screen.adjustWidth(8000), Screen.adjustHeight(5000)));

        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(150), Font.get(getContext(), "good times rg"));
        paintLine = new Paint();
        paintLine.setColor(Color.WHITE);
        paintLine.setStrokeWidth(Screen.adjustWidth(5));
        paintLine.setStyle(Paint.Style.FILL);
        bg.clear();

        // Tiles are spaced 2000 wide and 1250 tall, with centers at 1000, 3000, 5000, 7000 by 625,
        // 1875, 3125, 4375. That covers the 8000 by 5000 bounds given to initialize and to the
        // scale listener.
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(3000), Screen.adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(5000), Screen.adjustHeight(625))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(7000), Screen.adjustHeight(625))));

        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(3000), Screen.adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(5000), Screen.adjustHeight(1875))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(7000), Screen.adjustHeight(1875))));

        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(3000), Screen.adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(5000), Screen.adjustHeight(3125))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(7000), Screen.adjustHeight(3125))));

        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(3000), Screen.adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(5000), Screen.adjustHeight(4375))));
        bg.add(new Sprite("AITREE_BG", new Position(Screen.adjustWidth(7000), Screen.adjustHeight(4375))));

        bgEdit = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1750), Screen.adjustHeight(1150)));
        // The edit and delete icons are created at offset (0,0) with their menu buttons passed as
        // the last argument, which places them relative to those buttons.
        edit = new Sprite("AIEDITOR_EDIT", new Position(0,0), bgEdit);
        bgDelete = new FWButton("AIEDITOR_MENU1", new Position(Screen.adjustWidth(1900), Screen.adjustHeight(1150)));
        delete = new Sprite("AIEDITOR_DELETE", new Position(0,0), bgDelete);
        bgInfo = new Sprite("AITREE_INFO", new Position(Screen.adjustWidth(850), Screen.adjustHeight(1150)));
        chosenNode = null;

        node.clear();
        node.addAll(SystemAI.tutorialAITrees.get(0).allNodeAction);
        node.addAll(SystemAI.tutorialAITrees.get(0).allNodeDecision);
        node.addAll(SystemAI.tutorialAITrees.get(0).allNodeConnector);
        node.addAll(SystemAI.tutorialAITrees.get(0).allNodeRoot);

        info = "";

        line.clear();
        // One label per parent-child pair, placed midway between the parent's bottom anchor
        // (pivot.y + height/2 + 25) and the child's top anchor (pivot.y - height/2 - 50). For
        // example, a parent at y 1000 and a child at y 1600, each 200 tall, give 1125 and 1450, so
        // the label sits at y 1287.5. Its text reads "parentIndex-childIndex".
        for(Node n : node)
            for(Node children : n.children)
                line.add(new Sprite("DIALOGNODE_NOT_NORMAL",
                        new Position(
                                (children.sprite.pivot.x + n.sprite.pivot.x)/2,
                                ((children.sprite.pivot.y - children.sprite.height/2 - Screen.adjustHeight(50)) +
                                        (n.sprite.pivot.y + n.sprite.height/2 + Screen.adjustHeight(25)))/2),
                        String.valueOf(n.index) + "-" + String.valueOf(children.index)));

        // The scale listener gets the same 8000 by 5000 extent as the tiles, which gives pinch and
        // pan their limits.
        scaleListener = new FWScaleListener(this, new Position(0,0),
                new Position(Screen.adjustWidth(8000), Screen.adjustHeight(5000)));
        scale = new FWScale(getContext(), scaleListener);
        touchMove = null;
        touchDown = null;
        touchType = "";

        isNodeOptionView = false;
        isDeleteNodeView = false;
        isNodeRootView = false;
        isNodeDecisionView = false;
        isNodeActionView = false;
        isCreateNodeView = false;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // The first save/restore block draws the tree in canvas coordinates, translated by
        // canvasPos and scaled by canvasScale. Later blocks draw in screen coordinates.
        canvas.save();
        canvas.translate(canvasPos.x, canvasPos.y);
        canvas.scale(canvasScale, canvasScale);

        for(Sprite s : bg)
            s.draw(canvas);

        paintText.setColor(Color.BLACK);
        // Only chosenNode is marked chosen; every other node is cleared each frame, so the
        // highlight follows whatever chosenNode currently holds.
        for(Node n : node) {
            if (chosenNode == n)
                n.sprite.setChosen(true);
            else
                n.sprite.setChosen(false);
            // The node type string picks which subclass draw runs. Connectors are drawn without
            // the text paint, and nodes of any other type are skipped.
            if (n.type.equals("ACTION"))
                ((NodeAction) n).draw(canvas, paintText);
            else if (n.type.equals("DECISION"))
                ((NodeDecision) n).draw(canvas, paintText);
            else if(n.type.equals("CONNECTOR"))
                ((NodeConnector) n).draw(canvas);
            else if (n.type.equals("ROOT"))
                ((NodeRoot) n).draw(canvas, paintText);
        }

        // Links are drawn from parent bottom to child top, and each label is moved back to the
        // link's midpoint, so nodes that moved since construction keep their labels in place. ctr
        // walks the pairs in the order the labels were built, and the size check keeps a pair
        // without a label from indexing past the list.
        int ctr = 0;
        for(Node n : node)
            for(Node children : n.children) {
                canvas.drawLine(n.sprite.pivot.x, n.sprite.pivot.y + n.sprite.height / 2 + Screen.adjustHeight(25),
                        children.sprite.pivot.x, children.sprite.pivot.y - children.sprite.height / 2 - Screen.adjustHeight(50), paintLine);
                if(ctr < line.size())
                    line.get(ctr).changePos(
                            new Position(
                                    (children.sprite.pivot.x + n.sprite.pivot.x) / 2,
                                    ((children.sprite.pivot.y - children.sprite.height / 2 - Screen.adjustHeight(50)) +
                                            (n.sprite.pivot.y + n.sprite.height / 2 + Screen.adjustHeight(25))) / 2));
                ctr++;
            }
        for(Sprite s : line)
            s.draw(canvas);

        // While the root is being dragged in scenario 1, this draws a rubber-band line from the
        // root's bottom anchor to the finger.
        if(touchDown != null && touchMove != null)
            canvas.drawLine(touchDown.x, touchDown.y, touchMove.x, touchMove.y, paintLine);

        canvas.restore();

        canvas.save();
        // Panel choice goes by scenario: 2 and 3 show the create-node panel, and 6, 9, 12 and 13
        // show the option picker. The rest of 4 to 15 (4, 5, 7, 8, 10, 11, 14, 15) show the action
        // editor, and scenario 0, 1 or 16 and above show no panel. Order matters, because the 4 to
        // 15 range would otherwise cover the option-picker cases.
        if(scenario == 2 || scenario == 3) TutorialAITreeCreateNodeView.onDraw(canvas);
        else if(scenario == 6 || scenario == 9 || scenario == 12 || scenario == 13) TutorialAITreeNodeOptionView.onDraw(canvas);
        else if(scenario >= 4 && scenario <= 15) TutorialAITreeNodeActionView.onDraw(canvas);
        canvas.restore();

        canvas.save();
        // In scenario 13 the dialog box is hidden so it does not cover the filter picker.
        if(scenario != 13) {
            dialogText.draw(canvas);
            if (blinkTriangle) miniTriangle.draw(canvas);
            // The line index is clamped to the last line, and the substring end is clamped to the
            // line length. For a 30-character line with alphabetCtr at 45, the text is
            // substring(0, 30), the whole line.
            String text = tutorialText.get((textCtr < tutorialText.size()) ?
                    textCtr : tutorialText.size() - 1).substring(0, (alphabetCtr <
                    tutorialText.get((textCtr < tutorialText.size()) ?
                            textCtr : tutorialText.size() - 1).length() ?
                    alphabetCtr : tutorialText.get((textCtr < tutorialText.size()) ?
                            textCtr : tutorialText.size() - 1).length()));
            // The revealed text is wrapped to the dialog width less 300, and each wrapped row is
            // drawn 50 lower than the previous, starting 100 below the box's top.
            ArrayList<String> splitText = Task.splitToList(text, dialogText.width - Screen.adjustWidth(300), paintDialogText);
            for (int i = 0; i < splitText.size(); i++) {
                String s = splitText.get(i);
                canvas.drawText(s, dialogText.posDraw.x + Screen.adjustWidth(100), dialogText.posDraw.y + Screen.adjustHeight(100 + 50 * i), paintDialogText);
            }
        }
        canvas.restore();
    }

    /**
     * Every touch is answered here and returns true. Non-interactive scenarios only advance the
     * text, while interactive ones pass the event to the active panel and check its result.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){

        // touch point converted to canvas coordinates
        Position touch = new Position(
                ((-1*tempCanvasPos.x) + event.getX())/canvasScale,
                ((-1*tempCanvasPos.y) + event.getY())/canvasScale);

        // Scenarios 1, 3, 5, 6, 8, 9, 11, 13 and 15 wait for a specific user action. Every other
        // scenario advances the dialog once per finger lift.
        if(scenario != 1 && scenario != 3 && scenario != 5 && scenario != 6 && scenario != 8 && scenario != 9 &&
                scenario != 11 && scenario != 13 && scenario != 15)
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
                updateScenario();
        }
        else
        {
            if (scenario == 1) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // Only the root whose info matches the tutorial tree's name can start a drag.
                    // The hit box is 200 wide around the pivot and runs from the pivot down to 50
                    // below the node's bottom edge, so only the lower part of the root and just
                    // beneath it count.
                    for (Node n : node) {
                        FWButton btn = n.sprite;
                        if (n.type.equals("ROOT") && ((NodeRoot) n).info.equals(SystemAI.tutorialAITrees.get(0).name))
                            if (btn.pivot.x - Screen.adjustWidth(100) < touch.x &&
                                    touch.x < btn.pivot.x + Screen.adjustWidth(100) &&
                                    btn.pivot.y < touch.y &&
                                    touch.y < btn.pivot.y + btn.height / 2 + Screen.adjustHeight(50)) {
                                btn.setTouch(event);
                                chosenNode = n;
                                info = n.info;
                                touchDown = new Position(
                                        btn.pivot.x, btn.pivot.y + btn.height / 2 + Screen.adjustHeight(25));
                                // touchType stays set until the tree swap after DONE, so later
                                // moves keep the drag line updating. A finger lift with no prior
                                // hit on the root does nothing, because touchType is still empty.
                                touchType = "Create Node";
                                break;
                            }
                    }
                }

                if(!touchType.equals("")) {
                    if (touchType.equals("Create Node")) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE)
                            touchMove = new Position(touch.x, touch.y);
                        else if (event.getAction() == MotionEvent.ACTION_UP) {
                            scenario = 2;
                            TutorialAITreeCreateNodeView.initialize(getContext());
                        }
                    }
                }
            }

            else if(scenario == 3) {
                // Only picking the ACTION node type moves on; other picks leave the scenario at 3.
                if (TutorialAITreeCreateNodeView.onTouchEvent(event).equals("ACTION")) {
                    scenario = 4;
                    TutorialAITreeNodeActionView.initialize(getContext(), null);
                }
                invalidate();
                return true;
            }

            else if (scenario == 5) {
                String resultTouch = TutorialAITreeNodeActionView.onTouchEvent(event);
                if(resultTouch.equals("ACTION"))
                {
                    scenario = 6;
                    // The option picker opens in ACTION mode with the field name returned by the
                    // action panel, here "ACTION".
                    TutorialAITreeNodeOptionView.initialize(getContext(), "ACTION", resultTouch);
                }
                invalidate();
                return true;
            }

            else if (scenario == 6) {
                String resultTouch = TutorialAITreeNodeOptionView.onTouchEvent(event);
                // Only SHOOT is accepted. The chosen option becomes the action panel's action
                // sprite, drawn 20 above the center of bgAction, and reInitializeNode rebuilds the
                // panel's node from it. Scenarios 6, 9 and 13 fall through to the shared
                // invalidate at the end.
                if (resultTouch.equals("SHOOT")){
                    scenario = 7;
                    TutorialAITreeNodeActionView.action = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"),
                            new Position(0, Screen.adjustHeight(-20)), resultTouch, TutorialAITreeNodeActionView.bgAction));
                    TutorialAITreeNodeActionView.reInitializeNode("ACTION");
                }
            }

            else if (scenario == 8) {
                String resultTouch = TutorialAITreeNodeActionView.onTouchEvent(event);
                if (resultTouch.equals("PRIORITY")) {
                    scenario = 9;
                    TutorialAITreeNodeOptionView.initialize(getContext(), "ACTION", resultTouch);
                }
                invalidate();
                return true;
            }

            else if (scenario == 9) {
                String resultTouch = TutorialAITreeNodeOptionView.onTouchEvent(event);
                if (resultTouch.equals("CLOSEST")) {
                    scenario = 10;
                    // CLOSEST becomes the priority sprite inside bgPriority, at the same offset as
                    // the action sprite.
                    TutorialAITreeNodeActionView.priority = new NodeOption(resultTouch, new Sprite(Option.getBitmapName(resultTouch, "NORMAL"),
                            new Position(0, Screen.adjustHeight(-20)), resultTouch, TutorialAITreeNodeActionView.bgPriority));
                }
            }

            else if (scenario == 11) {
                String resultTouch = TutorialAITreeNodeActionView.onTouchEvent(event);
                if (resultTouch.equals("FILTERS")){
                    scenario = 12;
                    TutorialAITreeNodeOptionView.initialize(getContext(), "ACTION", resultTouch);
                    // The panel's current filters are split into Filter entries and assigned after
                    // initialize, so the picker opens with them already chosen.
                    TutorialAITreeNodeOptionView.filters = Option.splitFilter(TutorialAITreeNodeActionView.filters.getFilters());
                }
                invalidate();
                return true;
            }

            else if (scenario == 13) {
                ArrayList<Filter> resultTouch = TutorialAITreeNodeOptionView.onFilterTouchEvent(event);
                // Only one chosen filter named "SHORT MEDIUM LONG RANGE" with not false is
                // accepted. Any other non-empty selection shows the alert and keeps scenario 13,
                // and a null or empty result is ignored.
                if (resultTouch != null && resultTouch.size() > 0) {
                    if (resultTouch.get(0).name.equals("SHORT MEDIUM LONG RANGE") && resultTouch.get(0).not == false && resultTouch.size() == 1) {
                        scenario = 14;
                        TutorialAITreeNodeActionView.filters.clear();
                        for (int i = 0; i < resultTouch.size(); i++) {
                            Filter f = resultTouch.get(i);
                            // Filter sprites are spaced 100 apart from -250, so the first sits at
                            // x -250 inside bgFilters. Each label is the not() prefix followed by
                            // the filter name.
                            TutorialAITreeNodeActionView.filters.add(new NodeOptionFilter(
                                    f.name, new Sprite(Option.getBitmapName(f.name, "NORMAL"),
                                    new Position(Screen.adjustWidth(i * 100 - 250), Screen.adjustHeight(-20)),
                                    f.not() + f.name, TutorialAITreeNodeActionView.bgFilters), f.not));
                        }
                    }
                    else
                        Task.alert(getContext(), "JUST CHOOSE SHORT RANGE, MEDIUM RANGE AND LONG RANGE.. THE OPTION WILL BECOME BLUE IF CHOSEN..");
                }
            }

            else if(scenario == 15){
                if(TutorialAITreeNodeActionView.onTouchEvent(event).equals("DONE")) {
                    // Finishing the node switches the canvas to the second tutorial tree. The node
                    // list, the link labels, the scale listener and the touch state are rebuilt
                    // just as in the constructor. canvasPos is not recomputed, so the view keeps
                    // its current pan.
                    scenario=16;

                    chosenNode = null;

                    node.clear();
                    node.addAll(SystemAI.tutorialAITrees.get(1).allNodeAction);
                    node.addAll(SystemAI.tutorialAITrees.get(1).allNodeDecision);
                    node.addAll(SystemAI.tutorialAITrees.get(1).allNodeConnector);
                    node.addAll(SystemAI.tutorialAITrees.get(1).allNodeRoot);

                    info = "";

                    line.clear();
                    for(Node n : node)
                        for(Node children : n.children)
                            line.add(new Sprite("DIALOGNODE_NOT_NORMAL",
                                    new Position(
                                            (children.sprite.pivot.x + n.sprite.pivot.x)/2,
                                            ((children.sprite.pivot.y - children.sprite.height/2 - Screen.adjustHeight(50)) +
                                                    (n.sprite.pivot.y + n.sprite.height/2 + Screen.adjustHeight(25)))/2),
                                    String.valueOf(n.index) + "-" + String.valueOf(children.index)));

                    scaleListener = new FWScaleListener(this, new Position(0,0),
                            new Position(Screen.adjustWidth(8000), Screen.adjustHeight(5000)));
                    scale = new FWScale(getContext(), scaleListener);
                    touchMove = null;
                    touchDown = null;
                    touchType = "";

                    isNodeOptionView = false;
                    isDeleteNodeView = false;
                    isNodeRootView = false;
                    isNodeDecisionView = false;
                    isNodeActionView = false;
                    isCreateNodeView = false;
                }
                invalidate();
                return true;
            }
        }

        invalidate();
        return true;
    }

    /**
     * The first call on a partly shown line reveals the whole line. The next call moves to the
     * following line with its reveal count reset to 0.
     */
    public void updateScenario(){
        if(alphabetCtr < tutorialText.get((textCtr < tutorialText.size()) ?
                textCtr : tutorialText.size() - 1).length())
            alphabetCtr = tutorialText.get((textCtr < tutorialText.size()) ?
                    textCtr : tutorialText.size() - 1).length();
        else{
            textCtr++;
            // Past the last line, textCtr is held on the last line and alphabetCtr drops to one
            // below its length, so the next call reveals the line again and finishTutorial is set.
            if(textCtr >= tutorialText.size()) {
                textCtr--;
                alphabetCtr--;
                finishTutorial = true;
            }
            else
                alphabetCtr = 0;

            if(textCtr == 9) scenario = 1;
            else if(textCtr == 15) scenario = 3;
            else if(textCtr == 17) scenario = 5;
            else if(textCtr == 18) scenario = 8;
            else if(textCtr == 19) scenario = 11;
            else if(textCtr == 23) scenario = 13;
            else if(textCtr == 24) scenario = 15;
        }
    }
}
