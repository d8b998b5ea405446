/*
 * Shows a full-height picker grid of icon buttons listing the choices for one slot of an action or
 * decision node. The choices depend on the parent dialog's current action or target, read from
 * AITreeNodeActionView or AITreeNodeDecisionView. initialize builds one button and one icon per
 * name, seven per row; for a filter slot it also marks buttons already chosen in the parent.
 * Single-choice slots use onTouchEvent, which returns the tapped name. Filter slots use
 * onFilterTouchEvent, which cycles each button's state and returns the combined, sorted list once
 * done is released.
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
import com.willy.baibots.systemAI.Filter;
import com.willy.baibots.systemAI.Option;

import java.util.ArrayList;

public class AITreeNodeOptionView {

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

    /**
     * The two lists run in parallel: index i in each refers to the same option name, and each
     * sprite is attached to its button.
     */
    static ArrayList<FWButton> bgOption = new ArrayList<>();
    static ArrayList<Sprite> optionList = new ArrayList<>();

    /**
     * The slot being chosen; only "FILTERS" shows and accepts the done button.
     */
    static String optionName;
    /**
     * Filters picked in this dialog session; cleared by initialize and replaced by the combined
     * result on done.
     */
    static ArrayList<Filter> filters = new ArrayList<>();

    public static void initialize(Context context, String nodeType, String option) {
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(1250);

        canvasPos = new Position(Screen.deviceWidth/2f-width/2f,Screen.deviceHeight/2f-height/2f);

        title = new Sprite("DIALOGNODE_TITLE",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGFULL", new Position(Screen.adjustWidth(1000),Screen.adjustHeight(674)));

        paintBg = Task.paintBlackBG();
        paintTitle = Task.paint(Color.BLACK,Screen.adjustHeight(100), Font.get(context,"good times rg"));
        paintText = Task.paint(Color.BLACK,Screen.adjustHeight(25),Font.get(context,"good times rg"));
        paintButton = Task.paint(Color.BLACK,Screen.adjustHeight(50),Font.get(context,"good times rg"));

        btnDone = new FWButton("DIALOGNODE_DONE",new Position(Screen.adjustWidth(1700),Screen.adjustHeight(1100)),"DONE");

        optionName = option;
        bgOption.clear();
        optionList.clear();
        filters.clear();

        // An unknown node type or option leaves this list empty, so no buttons are built.
        ArrayList<String> optionNameList = new ArrayList<>();
        if (nodeType.equals("ACTION")) {
            // For action nodes, targets depend on the parent's chosen action, and priority and
            // filters depend on its chosen target, which must be set first.
            if (option.equals("ACTION")) optionNameList = Option.getListAction();
            else if (option.equals("TARGET")) optionNameList = Option.getListTarget(AITreeNodeActionView.action.name);
            else if (option.equals("PRIORITY")) optionNameList = Option.getListPriority(AITreeNodeActionView.target.name, false);
            else if (option.equals("FILTERS")) optionNameList = Option.getListFilters(AITreeNodeActionView.target.name);

            for (int i = 0; i < optionNameList.size(); i++) {
                // Grid position: column i % 7 and row i / 7, 250 units apart, starting at (250,
                // 300); for i = 9 that is column 2, row 1, at (750, 550).
                FWButton btn = new FWButton("DIALOGNODE_BGICON", new Position(Screen.adjustWidth((i % 7) * 250 + 250), Screen.adjustHeight((i / 7) * 250 + 300)), optionNameList.get(i));
                if (option.equals("FILTERS")) {
                    // A matching negated parent filter gives the CLICKED2 look, and a plain match
                    // gives CLICKED; if several entries match, the last one decides.
                    for (Filter filter : Option.splitFilter(AITreeNodeActionView.filters.getFilters())) {
                        if (filter.name.equals(optionNameList.get(i)) && filter.not)
                            btn.changeBmp("DIALOGNODE_BGICON_CLICKED2");
                        else if (filter.name.equals(optionNameList.get(i)))
                            btn.changeBmp("DIALOGNODE_BGICON_CLICKED");
                    }
                }
                bgOption.add(btn);
                // Each icon sits 20 units above its button's pivot.
                optionList.add(new Sprite(Option.getBitmapName(optionNameList.get(i), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), btn));
            }
        } else if (nodeType.equals("DECISION")) {
            // For decision nodes, the target list takes no argument; the other lists read
            // AITreeNodeDecisionView.target, so it must be non-null.
            if (option.equals("TARGET")) optionNameList = Option.getListTarget();
            else if (option.equals("PRIORITY")) optionNameList = Option.getListPriority(AITreeNodeDecisionView.target.name, true);
            else if (option.equals("FILTERS")) optionNameList = Option.getListFilters(AITreeNodeDecisionView.target.name);
            else if (option.equals("COUNT")) optionNameList = Option.getListCount(AITreeNodeDecisionView.target.name);

            for (int i = 0; i < optionNameList.size(); i++) {
                FWButton btn = new FWButton("DIALOGNODE_BGICON", new Position(Screen.adjustWidth((i % 7) * 250 + 250), Screen.adjustHeight((i / 7) * 250 + 300)), optionNameList.get(i));
                if (option.equals("FILTERS")) {
                    for (Filter filter : Option.splitFilter(AITreeNodeDecisionView.filters.getFilters())) {
                        if (filter.name.equals(optionNameList.get(i)) && filter.not)
                            btn.changeBmp("DIALOGNODE_BGICON_CLICKED2");
                        else if (filter.name.equals(optionNameList.get(i)))
                            btn.changeBmp("DIALOGNODE_BGICON_CLICKED");
                    }
                }
                bgOption.add(btn);
                optionList.add(new Sprite(Option.getBitmapName(optionNameList.get(i), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), btn));
            }
        }
    }

    protected static void onDraw(Canvas canvas) {
        canvas.save();

        canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
        canvas.translate(canvasPos.x,canvasPos.y);

        title.draw(canvas);
        Task.drawText(canvas,"CHOOSE NODE",Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);

        bgcontent.draw(canvas);

        for (int i = 0; i < bgOption.size(); i++) {
            FWButton btn = bgOption.get(i);
            // Each button draws its name at the bottom middle with paintText; the icons are drawn
            // afterwards, on top.
            btn.draw(canvas,paintText,Alignment.BOTTOMMIDDLE);
        }
        for (Sprite s : optionList) s.draw(canvas);

        // Other slots finish on the first tap, so only the filter slot needs a done button.
        if (optionName.equals("FILTERS")) btnDone.draw(canvas,paintButton);

        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event) {
        float x = (canvasPos.x*-1)+event.getX();
        float y = (canvasPos.y*-1)+event.getY();

        for (FWButton btn : bgOption) {
            // Returns the released button's name; any other event returns "".
            if (btn.touchSprite(x,y,event)) if (event.getAction() == MotionEvent.ACTION_UP) return btn.name;
        }

        return "";
    }

    public static ArrayList<Filter> onFilterTouchEvent(MotionEvent event) {
        float x = (canvasPos.x*-1)+event.getX();
        float y = (canvasPos.y*-1)+event.getY();

        // Each tap cycles a filter: off -> on -> negated -> off
        for (FWButton btn : bgOption) {
            if (btn.touchSprite(x,y)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // bmpname doubles as the toggle state: plain adds a non-negated filter,
                    // CLICKED negates it, and CLICKED2 removes it.
                    if (btn.bmpname.equals("DIALOGNODE_BGICON")) {
                        filters.add(new Filter(btn.name, false));
                        btn.bmpname = "DIALOGNODE_BGICON_CLICKED";
                    } else if (btn.bmpname.equals("DIALOGNODE_BGICON_CLICKED")) {
                        for (int i = 0; i < filters.size(); i++) {
                            if (filters.get(i).name.equals(btn.name)) {
                                // The entry is replaced with a negated copy; the button's look
                                // changes only if a matching entry was found.
                                filters.set(i, new Filter(filters.get(i).name, true));
                                btn.bmpname = "DIALOGNODE_BGICON_CLICKED2";
                                break;
                            }
                        }
                    } else if (btn.bmpname.equals("DIALOGNODE_BGICON_CLICKED2")) {
                        for (int i = 0; i < filters.size(); i++) {
                            if (filters.get(i).name.equals(btn.name)) {
                                filters.remove(i);
                                btn.bmpname = "DIALOGNODE_BGICON";
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (optionName.equals("FILTERS") && btnDone.touchSprite(x,y,event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Combines, then sorts, and stores the result back, so later taps work on the
                // combined list.
                filters = Option.sortFilter(Option.combineFilter(filters));
                return filters;
            }
        }

        // Null means the filter selection is not finished yet.
        return null;
    }
}
