/*
 * Shows a modal dialog for building or editing a decision node. It has a target slot plus optional
 * priority, count and filter slots, drawn centred over a dimmed screen. initialize copies an
 * existing node's choices, or starts empty, then calls reInitializeNode("TARGET") to work out
 * which extra slots the chosen target allows and to drop choices it no longer offers. onDraw
 * renders only the slots whose show flag is set, and onTouchEvent turns a release on a slot or the
 * done button into a string key. All state is static, so one dialog exists at a time, and
 * initialize must run before onDraw or onTouchEvent.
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
import com.willy.baibots.systemAI.NodeDecision;
import com.willy.baibots.systemAI.NodeOption;
import com.willy.baibots.systemAI.NodeOptionFilter;
import com.willy.baibots.systemAI.Option;

import java.util.ArrayList;

public class AITreeNodeDecisionView {

    /**
     * Top-left corner of the dialog in screen pixels; onDraw translates by it and onTouchEvent
     * subtracts it, so every child position is dialog-local.
     */
    static Position canvasPos;
    static float width;
    static float height;

    static Paint paintBg;
    static Paint paintTitle;
    static Paint paintText;
    static Paint paintButton;

    static Sprite title;
    static Sprite bgcontent;
    static FWButton btnDone;

    static FWButton bgTarget;
    static FWButton bgPriority;
    static FWButton bgFilters;
    static FWButton bgCount;

    /**
     * Created once and cleared by each initialize, so it is the same list object across dialogs.
     */
    static ListNodeOptionFilter filters = new ListNodeOptionFilter();
    static NodeOption priority;
    static NodeOption target;
    static NodeOption count;

    /**
     * Set only by reInitializeNode; they gate both drawing and touch hits for their slots.
     */
    static boolean priorityShow;
    static boolean filtersShow;
    static boolean countShow;

    /**
     * True only when initialize received an existing node.
     */
    static boolean edit;

    public static void initialize(Context context, NodeDecision node) {
        // Design units of 2000 by 550, scaled to the device.
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        // Centres the dialog: for a device 2400 wide and a width of 2000, x = 1200 - 1000 = 200.
        canvasPos = new Position(Screen.deviceWidth/2f-width/2f,Screen.deviceHeight/2f-height/2f);

        paintTitle = Task.paint(Color.BLACK,Screen.adjustHeight(100), Font.get(context,"good times rg"));
        paintText = Task.paint(Color.BLACK,Screen.adjustHeight(35), Font.get(context,"good times rg"));
        paintButton = Task.paint(Color.BLACK,Screen.adjustHeight(50), Font.get(context,"good times rg"));

        title = new Sprite("DIALOGNODE_TITLE", new Position(Screen.adjustWidth(1000),Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF", new Position(Screen.adjustWidth(1000),Screen.adjustHeight(324)));

        bgTarget = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(300),Screen.adjustHeight(300)));
        bgPriority = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(650),Screen.adjustHeight(300)));
        bgFilters = new FWButton("DIALOGNODE_OPTION1",new Position(Screen.adjustWidth(1200),Screen.adjustHeight(300)));
        bgCount = new FWButton("DIALOGNODE_OPTION",new Position(Screen.adjustWidth(1700),Screen.adjustHeight(300)));
        btnDone = new FWButton("DIALOGNODE_DONE",new Position(Screen.adjustWidth(1700),Screen.adjustHeight(475)),"DONE");

        // Reset before copying so choices from a previous dialog do not carry over.
        priority = null;
        target = null;
        count = null;
        filters.clear();
        edit = false;

        if (node != null) {
            edit = true;
            // Each choice is rebuilt as a new NodeOption whose sprite uses the node's bitmap name
            // and sits 20 units above the pivot of its slot button.
            if (node.count != null) count = new NodeOption(node.count.name,new Sprite(node.count.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),node.count.name,bgCount));
            if (node.target != null) target = new NodeOption(node.target.name,new Sprite(node.target.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),node.target.name,bgTarget));
            if (node.priority != null) priority = new NodeOption(node.priority.name,new Sprite(node.priority.sprite.bmpname,new Position(0,Screen.adjustHeight(-20)),node.priority.name,bgPriority));
            if (node.filters != null) {
                for (int i = 0; i < node.filters.size(); i++) {
                    NodeOptionFilter filter = node.filters.get(i);
                    // Filter icons are spaced 100 units apart, starting 250 left of the filter
                    // slot: index 0 at -250, index 5 at 250.
                    filters.add(new NodeOptionFilter(filter.name, new Sprite(Option.getBitmapName(filter.name, "NORMAL"), new Position(Screen.adjustWidth((i * 100) - 250), Screen.adjustHeight(-20)), filter.toString(), bgFilters), filter.not));
                }
            }
        }

        // Brings the show flags in line with the copied target; with a null node the target stays
        // null and all three flags become false.
        reInitializeNode("TARGET");
    }

    /**
     * Only "TARGET" is handled; any other string leaves the state unchanged.
     */
    public static void reInitializeNode(String option) {
        if (option.equals("TARGET")) {
            if (target != null) {
                ArrayList<String> list = Option.getListCount(target.name);
                // Count rules: if the target has no count, it is cleared; a single allowed value
                // is always selected, replacing any current one; otherwise the current count is
                // kept only if it is still in the list.
                countShow = Option.haveCount(target.name);
                if (!countShow) count = null;
                else if (list.size() == 1) {
                    count = new NodeOption(list.get(0), new Sprite(Option.getBitmapName(list.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), list.get(0), bgCount));
                } else if (count != null) {
                    boolean remove = true;
                    for (String s : list) {
                        if (s.equals(count.name)) {
                            remove = false;
                            break;
                        }
                    }
                    if (remove) count = null;
                }
                // Priority follows the same three rules as count, using the priority list for
                // decision nodes (second argument true).
                list = Option.getListPriority(target.name, true);
                priorityShow = Option.havePriority(target.name);
                if (!priorityShow) priority = null;
                else if (list.size() == 1) {
                    priority = new NodeOption(list.get(0), new Sprite(Option.getBitmapName(list.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), list.get(0), bgPriority));
                } else if (priority != null) {
                    boolean remove = true;
                    for (String s : list) {
                        if (s.equals(priority.name)) {
                            remove = false;
                            break;
                        }
                    }
                    if (remove) priority = null;
                }
                // Combined filters are split into single ones, then only those whose name is in
                // the target's allowed list are kept, in their split order.
                list = Option.getListFilters(target.name);
                filtersShow = Option.haveFilters(target.name);
                if (!filtersShow) filters.clear();
                else {
                    ArrayList<NodeOptionFilter> newFilters = new ArrayList<>();
                    for (NodeOptionFilter filter : filters.get()) {
                        newFilters.addAll(filter.splitFilter());
                    }
                    filters.clear();
                    for (NodeOptionFilter filter : newFilters) {
                        for (String s : list) {
                            if (s.equals(filter.name)) {
                                filters.add(filter);
                                break;
                            }
                        }
                    }
                }
            } else {
                // With no target, all dependent slots are hidden, but the count, priority and
                // filters values are not cleared here.
                countShow = false;
                filtersShow = false;
                priorityShow = false;
            }
        }
    }

    protected static void onDraw(Canvas canvas) {
        canvas.save();

        // Drawn before the translate so the dimming covers the whole device.
        canvas.drawRect(new RectF(0,0,Screen.deviceWidth, Screen.deviceHeight), paintBg);
        canvas.translate(canvasPos.x,canvasPos.y);

        title.draw(canvas);
        Task.drawText(canvas,"CHOOSE NODE", Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);

        bgcontent.draw(canvas);

        bgTarget.draw(canvas);
        if (target != null) {
            target.draw(canvas);
            // The caption starts at 90% of the slot's height below its top edge: for a height of
            // 200, it is 180 below posDraw.y.
            Task.drawText(canvas,target.name,Alignment.TOPMIDDLE,bgTarget.pivot.x,bgTarget.posDraw.y+ bgTarget.height-bgTarget.height/10f,paintText);
        } else Task.drawText(canvas,"ACTION",Alignment.CENTER,bgTarget.pivot.x,bgTarget.pivot.y,paintText);

        if (priorityShow) {
            bgPriority.draw(canvas);
            if (priority != null) {
                 priority.draw(canvas);
                Task.drawText(canvas, priority.name, Alignment.TOPMIDDLE, bgPriority.pivot.x, bgPriority.posDraw.y + bgPriority.height - bgPriority.height / 10f, paintText);
            } else Task.drawText(canvas, "PRIORITY", Alignment.CENTER, bgPriority.pivot.x, bgPriority.pivot.y, paintText);
        }

        if (countShow) {
            bgCount.draw(canvas);
            if (count != null) {
                count.draw(canvas);
                Task.drawText(canvas,count.name,Alignment.TOPMIDDLE,bgCount.pivot.x,bgCount.posDraw.y+ bgCount.height-bgCount.height/10f,paintText);
            } else Task.drawText(canvas,"TARGET",Alignment.CENTER,bgCount.pivot.x,bgCount.pivot.y,paintText);
        }

        if (filtersShow) {
            bgFilters.draw(canvas);
            if (filters.size() > 0) {
                String text = "";
                // With exactly six filters, the else branch draws all six.
                if (filters.size() > 6) {
                    // Only the first five filters are drawn; the rest is summarised as "+N" in the sixth slot
                    for (int i = 0; i < 5; i++) {
                        NodeOptionFilter filter = filters.get(i);
                        filter.draw(canvas);
                        if (!text.equals("")) text = text + ", " + filter.toString();
                        else text = filter.toString();
                    }
                    // For example, 8 filters give "+3", drawn at the sixth filter's sprite pivot
                    // offset by the filter slot's pivot.
                    String name = "+" + String.valueOf(filters.size()-5);
                    Task.drawText(canvas,name,Alignment.CENTER,bgFilters.pivot.x+filters.get(5).sprite.pivot.x,bgFilters.pivot.y+filters.get(5).sprite.pivot.y,paintButton);
                } else {
                    for (NodeOptionFilter f : filters.get()) {
                        f.draw(canvas);
                        if (!text.equals("")) text = text + ", " + f.toString();
                        else text = f.toString();
                    }
                }
                // A caption of 25 or more characters is cut to its first 24 plus "...".
                if (text.length() >= 25) Task.drawText(canvas,text.substring(0,24) + "...",Alignment.TOPMIDDLE,bgFilters.pivot.x,bgFilters.posDraw.y+ bgFilters.height-bgFilters.height/10f,paintText);
                else Task.drawText(canvas, text, Alignment.TOPMIDDLE, bgFilters.pivot.x, bgFilters.posDraw.y + bgFilters.height - bgFilters.height / 10f, paintText);
            } else Task.drawText(canvas,"FILTERS",Alignment.CENTER,bgFilters.pivot.x,bgFilters.pivot.y,paintText);
        }

        btnDone.draw(canvas,paintButton);

        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event) {
        // Converts the screen touch into dialog-local coordinates.
        float x = (canvasPos.x*-1)+event.getX();
        float y = (canvasPos.y*-1)+event.getY();

        // In this else-if chain, the first slot that reports a touch wins, and hidden slots are
        // skipped by their flags; a key is returned only on ACTION_UP.
        if (bgTarget.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) return "TARGET";
        }
        else if (priorityShow && bgPriority.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) return "PRIORITY";
        }
        else if (filtersShow && bgFilters.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) return "FILTERS";
        }
        else if (countShow && bgCount.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) return "COUNT";
        }
        else if (btnDone.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) return "DONE";
        }

        // An empty string means no slot was released.
        return "";
    }
}
