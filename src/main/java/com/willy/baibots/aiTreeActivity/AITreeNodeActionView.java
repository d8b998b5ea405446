/*
 * Edits an action node's four settings, namely action, target, priority and filters, in a static
 * modal panel over the tree view. initialize loads the chosen node, or starts blank with edit
 * false when none is given. It then calls reInitializeNode, which works out which slots are
 * visible and drops or auto-fills values that no longer fit. Changes cascade from action to target
 * to priority and filters through Option lookups. onDraw paints only the visible slots, each with
 * its chosen value or a placeholder label. onTouchEvent reports which slot, or the Done button,
 * the finger was lifted over. Every field is static and shared, so initialize must run before
 * drawing or touch handling.
 */
package com.willy.baibots.aiTreeActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.ListNodeOptionFilter;
import com.willy.baibots.systemAI.NodeAction;
import com.willy.baibots.systemAI.NodeOption;
import com.willy.baibots.systemAI.NodeOptionFilter;
import com.willy.baibots.systemAI.Option;

import java.util.ArrayList;

public class AITreeNodeActionView {
    /**
     * Filters of the node being edited. The list is cleared and refilled in initialize, so entries
     * never carry over from an earlier node.
     */
    static ListNodeOptionFilter filters = new ListNodeOptionFilter();
    static FWButton bgAction, bgTarget, bgPriority, bgFilters, btnDone;
    static NodeOption action, target, priority;
    /**
     * The show flags gate both drawing and touch handling for their slots. edit records whether an
     * existing node was loaded.
     */
    static boolean targetShow, priorityShow, filtersShow, edit;
    static float width, height;
    static Sprite title, bgcontent;
    static Position canvasPos;
    static Paint paintBg, paintText, paintTitle, paintButton;

    public static void initialize (Context context, NodeAction chosenNode){
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);
        // Panel origin that centres the adjusted 2000 by 550 panel. onDraw translates by it and
        // onTouchEvent subtracts it.
        canvasPos = new Position(Screen.deviceWidth/2.0f-width/2.0f, Screen.deviceHeight/2.0f-height/2.0f);

        paintTitle = Task.paint(Color.BLACK,Screen.adjustHeight(100),Font.get(context, "good times rg"));
        paintText = Task.paint(Color.BLACK,Screen.adjustHeight(35),Font.get(context, "good times rg"));
        paintButton = Task.paint(Color.BLACK,Screen.adjustHeight(50),Font.get(context, "good times rg"));

        title = new Sprite("DIALOGNODE_TITLE",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(324)));

        bgAction = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(300),Screen.adjustHeight(300)));
        bgTarget = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(650),Screen.adjustHeight(300)));
        bgPriority = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(300)));
        bgFilters = new FWButton("DIALOGNODE_OPTION1",new Position(Screen.adjustWidth(1550),Screen.adjustHeight(300)));
        btnDone = new FWButton("DIALOGNODE_DONE",new Position(Screen.adjustWidth(1700),Screen.adjustHeight(475)),"DONE");

        // Resets the shared slots first, because the static fields still hold whatever was edited
        // last.
        priority = null;
        target = null;
        action = null;
        filters.clear();

        edit = false;
        if (chosenNode != null){
            edit = true;

            if (chosenNode.action != null){
                // Each loaded value gets a fresh sprite that is passed its slot button and given
                // an offset of -20 adjusted units. The caption is drawn separately near the slot's
                // bottom.
                action = new NodeOption(chosenNode.action.name,new Sprite(chosenNode.action.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),chosenNode.action.name,bgAction));
            }

            if (chosenNode.target != null){
                target = new NodeOption(chosenNode.target.name,new Sprite(chosenNode.target.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),chosenNode.target.name,bgTarget));
            }

            if (chosenNode.priority != null){
                priority = new NodeOption(chosenNode.priority.name,new Sprite(chosenNode.priority.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),chosenNode.priority.name,bgPriority));
            }

            if (chosenNode.filters != null){
                for(int i=0; i<chosenNode.filters.size();i++){
                    NodeOptionFilter filter = chosenNode.filters.get(i);

                    // Filter icons step 100 units apart starting at -250, so index 0 sits at -250,
                    // index 1 at -150 and index 5 at 250, giving six positions. The not flag is
                    // kept for each filter.
                    filters.add(new NodeOptionFilter(filter.name,new Sprite(Option.getBitmapName(filter.name,"NORMAL"),new Position(Screen.adjustWidth(i*100-250),Screen.adjustHeight(-20)),filter.toString(),bgFilters),filter.not));
                }
            }
        }
        // Running the ACTION cascade recomputes every show flag and prunes any loaded value that
        // the loaded action does not allow.
        reInitializeNode("ACTION");
    }

    /**
     * Updates visibility and values after the slot named by option has changed. "ACTION" reruns
     * the whole cascade, "TARGET" reruns only priority and filters, and any other string changes
     * nothing. Target is settled first because the priority and filter lists are looked up from
     * target.name.
     */
    public static void reInitializeNode(String option){
        if (option.equals("ACTION")) {
            if (action != null) {
                ArrayList<String> result = Option.getListTarget(action.name);
                targetShow = Option.haveTarget(action.name);

                // A single possible target is filled in automatically, even if the user never
                // picked one. With several options, an existing target is kept only when its name
                // is still in the list.
                if (result.size() == 1) {
                    target = new NodeOption(result.get(0), new Sprite(Option.getBitmapName(result.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), result.get(0), bgTarget));
                } else {
                    if (target != null) {
                        boolean resetTarget = true;
                        for (String s : result) {
                            if (s.equals(target.name)) {
                                resetTarget = false;
                                break;
                            }
                        }
                        if (resetTarget) {
                            target = null;
                        }
                    }
                }
            } else {
                // With no action chosen, no slot beyond the action slot is shown.
                filtersShow = false;
                priorityShow = false;
                targetShow = false;
            }

            // A hidden target slot is emptied so it never keeps a stale value. Priority and
            // filters are checked below, once their show flags are worked out for this action.
            if (!targetShow) {
                target = null;
            }
        }

        if (option.equals("ACTION") || option.equals("TARGET")) {
            // Priority and filters appear only when an action is set and a shown target is set.
            // Otherwise both are hidden in the else branch.
            if (targetShow && target != null && action != null) {
                // The action decides whether priority and filters apply at all. The target can
                // then turn them off, because each flag is overwritten by the target's answer.
                priorityShow = Option.havePriority(action.name);
                filtersShow = Option.haveFilters(action.name);

                if (priorityShow) {
                    ArrayList<String> result = Option.getListPriority(target.name, false);

                    priorityShow = Option.havePriority(target.name);

                    if (!priorityShow) {
                        priority = null;
                    } else {
                        // Uses the same rule as target: a single option is auto-picked, and an
                        // earlier pick survives only if it is still listed.
                        if (result.size() == 1) {
                            priority = new NodeOption(result.get(0), new Sprite(Option.getBitmapName(result.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), result.get(0), bgPriority));
                        } else {
                            if (priority != null) {
                                boolean resetPriority = true;
                                for (String s : result) {
                                    if (s.equals(priority.name)) {
                                        resetPriority = false;
                                        break;
                                    }
                                }
                                if (resetPriority) {
                                    priority = null;
                                }
                            }
                        }
                    }
                }

                if (filtersShow) {
                    ArrayList<String> result = Option.getListFilters(target.name);

                    filtersShow = Option.haveFilters(target.name);

                    if (!filtersShow) {
                        filters.clear();
                    } else {
                        // Existing filters are split with splitFilter, and only the pieces whose
                        // names appear in the target's allowed list are added back. A filter the
                        // new target does not allow is therefore dropped, while the rest stay.
                        ArrayList<NodeOptionFilter> temp = new ArrayList<>();
                        for(NodeOptionFilter filter: filters.get()){
                            temp.addAll(filter.splitFilter());
                        }
                        filters.clear();

                        for(NodeOptionFilter filter: temp){
                            for (String s : result) {
                                if (s.equals(filter.name)) {
                                    filters.add(filter);
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                filtersShow = false;
                priorityShow = false;
            }

            // Final sweep covering both branches above, so a hidden slot never keeps a value.
            if (!priorityShow) {
                priority = null;
            }
            if (!filtersShow) {
                filters.clear();
            }
        }
    }

    protected static void onDraw(Canvas canvas){
        canvas.save();
        canvas.drawRect(new RectF(0,0,Screen.deviceWidth,Screen.deviceHeight),paintBg);
        canvas.translate(canvasPos.x,canvasPos.y);
        title.draw(canvas);
        Task.drawText(canvas,"CHOOSE NODE",Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);
        bgcontent.draw(canvas);
        bgAction.draw(canvas);

        if (action != null){
            action.draw(canvas);
            // The caption's top sits at posDraw.y plus nine tenths of the button height. For
            // example, a top of 100 and a height of 200 put the caption at 280, near the slot's
            // bottom.
            Task.drawText(canvas,action.name,Alignment.TOPMIDDLE,bgAction.pivot.x,bgAction.posDraw.y+bgAction.height-bgAction.height/10.0f,paintText);
        }
        else{
            Task.drawText(canvas,"ACTION",Alignment.CENTER,bgAction.pivot.x,bgAction.pivot.y,paintText);
        }

        if(targetShow) {
            bgTarget.draw(canvas);

            if (target != null) {
                target.draw(canvas);
                Task.drawText(canvas, target.name, Alignment.TOPMIDDLE, bgTarget.pivot.x, bgTarget.posDraw.y + bgTarget.height - bgTarget.height / 10.0f, paintText);
            } else {
                Task.drawText(canvas, "TARGET", Alignment.CENTER, bgTarget.pivot.x, bgTarget.pivot.y, paintText);
            }
        }

        if(priorityShow) {
            bgPriority.draw(canvas);

            if (priority != null) {
                priority.draw(canvas);
                Task.drawText(canvas, priority.name, Alignment.TOPMIDDLE, bgPriority.pivot.x, bgPriority.posDraw.y + bgPriority.height - bgPriority.height / 10.0f, paintText);
            } else {
                Task.drawText(canvas, "PRIORITY", Alignment.CENTER, bgPriority.pivot.x, bgPriority.pivot.y, paintText);
            }
        }

        if(filtersShow) {
            bgFilters.draw(canvas);

            // Up to six filters fit in the six icon positions laid out in initialize.
            if (filters.size() > 0) {
                String name = "";
                if (filters.size() <= 6) {
                    for (NodeOptionFilter filter : filters.get()) {
                        filter.draw(canvas);

                        if (!name.equals("")) {
                            name = name + ", " + filter.toString();
                        } else {
                            name = filter.toString();
                        }
                    }
                } else {
                    // Only the first five filters are drawn; the sixth slot shows how many are left
                    for (int i = 0; i < 5; i++) {
                        NodeOptionFilter filter = filters.get(i);
                        filter.draw(canvas);

                        if (!name.equals("")) {
                            name = name + ", " + filter.toString();
                        } else {
                            name = filter.toString();
                        }
                    }

                    // The count is drawn where the sixth icon would sit, at the sixth filter's
                    // sprite pivot added to the button pivot. With 8 filters it reads +3.
                    Task.drawText(canvas, "+" + String.valueOf(filters.size() - 5), Alignment.CENTER, bgFilters.pivot.x + filters.get(5).sprite.pivot.x, bgFilters.pivot.y + filters.get(5).sprite.pivot.y, paintButton);
                }

                // A caption of 25 or more characters is cut to its first 24 plus "...". When there
                // are more than six filters, the caption covers only the first five.
                if (name.length() >= 25) {
                    String temp = (name.substring(0, 24)) + "...";
                    Task.drawText(canvas, temp, Alignment.TOPMIDDLE, bgFilters.pivot.x, bgFilters.posDraw.y + bgFilters.height - bgFilters.height / 10.0f, paintText);
                } else {
                    Task.drawText(canvas, name, Alignment.TOPMIDDLE, bgFilters.pivot.x, bgFilters.posDraw.y + bgFilters.height - bgFilters.height / 10.0f, paintText);
                }
            } else {
                Task.drawText(canvas, "FILTERS", Alignment.CENTER, bgFilters.pivot.x, bgFilters.pivot.y, paintText);
            }
        }
        btnDone.draw(canvas,paintButton);
        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event){
        // Converts the touch into panel space by removing the panel origin, matching the translate
        // in onDraw.
        float x = event.getX()+(canvasPos.x*-1);
        float y = event.getY()+(canvasPos.y*-1);

        // A hidden slot cannot be picked because its show flag fails first. The first matching
        // button in the chain wins, and Done is tested last.
        if (bgAction.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "ACTION";
            }
        }
        else if (targetShow && bgTarget.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "TARGET";
            }
        }
        else if (priorityShow && bgPriority.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "PRIORITY";
            }
        }
        else if (filtersShow && bgFilters.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "FILTERS";
            }
        }
        else if (btnDone.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "DONE";
            }
        }
        // An empty string means no slot was chosen, which includes down and move events.
        return "";
    }
}
