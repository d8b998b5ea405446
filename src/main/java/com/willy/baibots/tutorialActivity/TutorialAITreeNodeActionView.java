/*
 * Drives the dialog for building or editing an action node: four option slots (action, target,
 * priority, filters) and a done button. initialize copies an existing node's choices into static
 * NodeOptions, or leaves them empty for a new node, and then calls reInitializeNode("ACTION").
 * That call decides which slots are shown and drops any choice the current action or target no
 * longer allows. Callers must call reInitializeNode again after changing the action or target so
 * the show flags and dependent choices follow. onDraw draws only the shown slots, and onTouchEvent
 * returns the tapped slot's name, or DONE, when the finger lifts.
 */
package com.willy.baibots.tutorialActivity;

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

public class TutorialAITreeNodeActionView
{
    static Paint paintBg;
    static Paint paintTitle;
    static Paint paintText;
    static Paint paintButton;


    static Position canvasPos;
    static float width;
    static float height;

    static Sprite title;
    static Sprite bgcontent;

    static FWButton bgAction;
    static FWButton bgTarget;
    static FWButton bgPriority;
    static FWButton bgFilters;
    static FWButton btnDone;

    static NodeOption action;
    static NodeOption target;
    static NodeOption priority;
    /**
     * The filter list is created once and reused; initialize and reInitializeNode clear it rather
     * than replace it.
     */
    static ListNodeOptionFilter filters = new ListNodeOptionFilter();

    /**
     * These show flags are set only by reInitializeNode; onDraw and onTouchEvent both check them,
     * so a hidden slot is neither drawn nor tappable.
     */
    static boolean targetShow;
    static boolean priorityShow;
    static boolean filtersShow;

    /**
     * True when initialize received an existing node to edit, false when a new node is being
     * built.
     */
    static boolean edit;

    public static void initialize(Context context, NodeAction chosenNode)
    {
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        canvasPos = new Position((Screen.deviceWidth / 2) - (width / 2), (Screen.deviceHeight / 2) - (height / 2));

        paintTitle = Task.paint(Color.BLACK, Screen.adjustHeight(100), Font.get(context, "good times rg"));
        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(35), Font.get(context, "good times rg"));
        paintButton = Task.paint(Color.BLACK, Screen.adjustHeight(50), Font.get(context, "good times rg"));

        title = new Sprite("DIALOGNODE_TITLE", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(324)));
        bgAction = new FWButton("DIALOGNODE_OPTION", new Position(Screen.adjustWidth(300), Screen.adjustHeight(300)));
        bgTarget = new FWButton("DIALOGNODE_OPTION", new Position(Screen.adjustWidth(650), Screen.adjustHeight(300)));
        bgPriority = new FWButton("DIALOGNODE_OPTION", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(300)));
        bgFilters = new FWButton("DIALOGNODE_OPTION1", new Position(Screen.adjustWidth(1550), Screen.adjustHeight(300)));
        btnDone = new FWButton("DIALOGNODE_DONE", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(475)), "DONE");

        // All state is static and outlives earlier uses of the dialog, so every choice is reset
        // here before the given node is loaded.
        action = null;
        target = null;
        priority = null;
        filters.clear();
        edit = false;

        if(chosenNode != null)
        {
            edit = true;

            // Each stored choice becomes a fresh NodeOption whose sprite uses the same bitmap
            // name, sits 20 scaled units above centre, and takes the slot's background button as
            // its last argument.
            if(chosenNode.action != null)
                action = new NodeOption(chosenNode.action.name, new Sprite(chosenNode.action.sprite.bmpname, new Position(0, Screen.adjustHeight(-20)), chosenNode.action.name, bgAction));

            if(chosenNode.target != null)
                target = new NodeOption(chosenNode.target.name, new Sprite(chosenNode.target.sprite.bmpname, new Position(0, Screen.adjustHeight(-20)), chosenNode.target.name, bgTarget));

            if(chosenNode.priority != null)
                priority = new NodeOption(chosenNode.priority.name, new Sprite(chosenNode.priority.sprite.bmpname, new Position(0, Screen.adjustHeight(-20)), chosenNode.priority.name, bgPriority));

            if(chosenNode.filters != null)
            {
                for(int i= 0 ; i < chosenNode.filters.size(); i++)
                {
                    NodeOptionFilter of = chosenNode.filters.get(i);
                    // Filter sprites are spaced 100 units apart starting at -250, so filter 0 sits
                    // at -250, filter 1 at -150 and filter 5 at 250; each filter keeps its not
                    // flag and uses the NORMAL bitmap for its name.
                    filters.add(new NodeOptionFilter(of.name, new Sprite(Option.getBitmapName(of.name, "NORMAL"), new Position(Screen.adjustWidth((i * 100) - 250),Screen.adjustHeight(-20)), of.toString(), bgFilters), of.not));
                }
            }
        }

        // Running the ACTION stage validates the restored target, priority and filters against the
        // restored action and sets the show flags to match.
        reInitializeNode("ACTION");
    }

    /**
     * The option argument names the slot that changed. "ACTION" re-checks the target and then
     * priority and filters, "TARGET" re-checks only priority and filters, and any other value
     * leaves everything unchanged.
     */
    public static void reInitializeNode(String option)
    {
        if(option.equals("ACTION"))
        {
            if(action != null)
            {
                ArrayList<String> targets = Option.getListTarget(action.name);
                targetShow = Option.haveTarget(action.name);

                // When the action allows exactly one target, that target is chosen automatically
                // and replaces any earlier one. Otherwise the current target is kept only if its
                // name is still in the allowed list.
                if(targets.size() == 1)
                {
                    target = new NodeOption(targets.get(0), new Sprite(Option.getBitmapName(targets.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), targets.get(0), bgTarget));
                }
                else if(target != null)
                {
                    boolean remove = true;

                    for(String s : targets)
                    {
                        if(s.equals(target.name))
                            remove = false;
                    }

                    if(remove)
                        target = null;
                }
            }
            else
            {
                // With no action chosen, every dependent slot is hidden.
                filtersShow = false;
                priorityShow = false;
                targetShow = false;
            }

            // Option.haveTarget can be false even when a target list exists; then no target is
            // kept. Priority and filters are checked below, once their flags are worked out for
            // this action.
            if(!targetShow)
                target = null;

        }

        // Both the ACTION and TARGET paths reach this stage, since priority and filters depend on
        // the action and the target together.
        if(option.equals("ACTION") || option.equals("TARGET"))
        {
            // Priority and filters need a shown target plus both an action and a target; for
            // example, with an action chosen but no target yet, both flags become false and the
            // clean-up below clears their choices.
            if(targetShow && target != null && action != null)
            {
                priorityShow = Option.havePriority(action.name);
                filtersShow = Option.haveFilters(action.name);


                // Priority stays shown only if both the action and the target allow it. The
                // allowed list comes from the target's name.
                if(priorityShow)
                {
                    ArrayList<String> priorities = Option.getListPriority(target.name, false);
                    priorityShow = Option.havePriority(target.name);

                    if(!priorityShow)
                    {
                        priority = null;
                    }
                    else if(priorities.size() == 1)
                    {
                        // A single allowed priority is chosen automatically; otherwise the
                        // existing priority is kept only if its name is in the list.
                        priority = new NodeOption(priorities.get(0), new Sprite(Option.getBitmapName(priorities.get(0), "NORMAL"), new Position(0, Screen.adjustHeight(-20)), priorities.get(0), bgPriority));
                    }
                    else if(priority != null)
                    {
                        boolean remove = true;

                        for(String s : priorities)
                        {
                            if(s.equals(priority.name))
                                remove = false;
                        }

                        if(remove)
                            priority = null;
                    }
                }


                // Filters stay shown only if both the action and the target allow them.
                if(filtersShow)
                {
                    ArrayList<String> validFilters = Option.getListFilters(target.name);
                    filtersShow = Option.haveFilters(target.name);

                    if(!filtersShow)
                    {
                        filters.clear();
                    }
                    else
                    {
                        // Existing filters are first expanded with splitFilter, then kept in their
                        // original order only if their name is in the target's valid list. A
                        // filter whose name is not valid is dropped without any notice.
                        ArrayList<NodeOptionFilter> newFilters = new ArrayList<>();

                        for(NodeOptionFilter filter : filters.get())
                        {
                            newFilters.addAll(filter.splitFilter());
                        }

                        filters.clear();

                        for(NodeOptionFilter filter : newFilters)
                        {
                            for(String s : validFilters)
                            {
                                if(s.equals(filter.name))
                                {
                                    filters.add(filter);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
            else
            {
                filtersShow = false;
                priorityShow = false;
            }

            // These final checks make sure a hidden slot never keeps a choice, whichever branch
            // above cleared its flag.
            if(!priorityShow)
                priority = null;

            if(!filtersShow)
                filters.clear();
        }
    }

    protected static void onDraw(Canvas canvas)
    {
        canvas.save();

        canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
        canvas.translate(canvasPos.x, canvasPos.y);

        title.draw(canvas);
        Task.drawText(canvas, "CHOOSE NODE", Alignment.CENTER, title.pivot.x, title.pivot.y, paintTitle);

        bgcontent.draw(canvas);


        bgAction.draw(canvas);

        if(action != null)
        {
            action.draw(canvas);
            // The chosen name is drawn at 90 percent of the slot's height; for example, posDraw.y
            // of 100 and a height of 200 give y = 280.
            Task.drawText(canvas, action.name, Alignment.TOPMIDDLE, bgAction.pivot.x, bgAction.posDraw.y + bgAction.height - (bgAction.height / 10), paintText);
        }
        else
            Task.drawText(canvas, "ACTION", Alignment.CENTER, bgAction.pivot.x, bgAction.pivot.y, paintText);

        if(targetShow)
        {
            bgTarget.draw(canvas);

            if (target != null)
            {
                target.draw(canvas);
                Task.drawText(canvas, target.name, Alignment.TOPMIDDLE, bgTarget.pivot.x, bgTarget.posDraw.y + bgTarget.height - (bgTarget.height / 10), paintText);
            }
            else
                Task.drawText(canvas, "TARGET", Alignment.CENTER, bgTarget.pivot.x, bgTarget.pivot.y, paintText);
        }

        if(priorityShow)
        {
            bgPriority.draw(canvas);

            if (priority != null)
            {
                priority.draw(canvas);
                Task.drawText(canvas, priority.name, Alignment.TOPMIDDLE, bgPriority.pivot.x, bgPriority.posDraw.y + bgPriority.height - (bgPriority.height / 10), paintText);
            }
            else
                Task.drawText(canvas, "PRIORITY", Alignment.CENTER, bgPriority.pivot.x, bgPriority.pivot.y, paintText);
        }

        if(filtersShow)
        {
            bgFilters.draw(canvas);

            if (filters.size() > 0)
            {
                String filtersList = "";

                // Up to six filters are all drawn. With seven or more, only the first five are
                // drawn, and the sixth position shows a "+n" count; for example, 8 filters show
                // five icons and "+3".
                if(filters.size() <= 6)
                {
                    for (NodeOptionFilter f : filters.get())
                    {
                        f.draw(canvas);

                        if(!filtersList.equals(""))
                            filtersList += ", " + f.toString();
                        else
                            filtersList = f.toString();
                    }
                }
                else
                {
                    for (int i = 0; i < 5; i++)
                    {
                        NodeOptionFilter f = filters.get(i);
                        f.draw(canvas);

                        if(!filtersList.equals(""))
                            filtersList += ", " + f.toString();
                        else
                            filtersList = f.toString();
                    }

                    String s = "+" + String.valueOf(filters.size() - 5);

                    // The count is placed at the sixth filter's sprite pivot, offset by the slot's
                    // pivot.
                    Task.drawText(canvas, s, Alignment.CENTER, bgFilters.pivot.x + filters.get(5).sprite.pivot.x ,bgFilters.pivot.y + filters.get(5).sprite.pivot.y, paintButton);
                }

                // Label text of 25 characters or more is cut to its first 24 characters plus
                // "..."; for example, a 30-character list shows as 27 characters.
                if (filtersList.length() >= 25)
                {
                    filtersList = filtersList.substring(0, 24) + "...";
                    Task.drawText(canvas, filtersList, Alignment.TOPMIDDLE, bgFilters.pivot.x, bgFilters.posDraw.y + bgFilters.height - (bgFilters.height / 10), paintText);
                }
                else
                    Task.drawText(canvas, filtersList, Alignment.TOPMIDDLE, bgFilters.pivot.x, bgFilters.posDraw.y + bgFilters.height - (bgFilters.height / 10), paintText);
            }
            else
                Task.drawText(canvas, "FILTERS", Alignment.CENTER, bgFilters.pivot.x, bgFilters.pivot.y, paintText);
        }

        // The done button draws its own "DONE" label with paintButton.
        btnDone.draw(canvas, paintButton);
        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event)
    {
        // Same screen-to-dialog conversion as the create-node dialog, because the slots are placed
        // relative to canvasPos.
        float touchX = canvasPos.x * -1 + event.getX();
        float touchY = canvasPos.y * -1 + event.getY();

        // The action slot can always be tapped. Each later slot is tested only when its show flag
        // is set, and the else-if order means the first match wins.
        if(bgAction.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "ACTION";
            }
        }
        else if(targetShow && bgTarget.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "TARGET";
            }
        }
        else if(priorityShow && bgPriority.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "PRIORITY";
            }
        }
        else if(filtersShow && bgFilters.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "FILTERS";
            }
        }
        else if(btnDone.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "DONE";
            }
        }


        // An empty string means nothing was chosen: the touch missed every shown slot, or it was
        // not a finger lift.
        return "";
    }
}
