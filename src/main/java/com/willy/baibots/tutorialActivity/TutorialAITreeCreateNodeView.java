/*
 * Shows a modal dialog where the player picks the kind of node to create: action, decision or
 * connector, plus root when more than one player AI tree exists. initialize must run before onDraw
 * or onTouchEvent, because it builds the static paints, buttons and canvas offset that both of
 * them use. onDraw dims the whole screen and then draws the dialog translated to the centred
 * canvasPos. onTouchEvent maps each touch into the same local coordinates and returns the tapped
 * button's name when the finger lifts, or an empty string otherwise.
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
import com.willy.baibots.systemAI.SystemAI;

public class TutorialAITreeCreateNodeView
{
    static Paint paintBg;
    static Paint paintTitle;
    static Paint paintText;

    static Position canvasPos;
    static float width;
    static float height;

    static Sprite title;
    static Sprite bgcontent;
    static FWButton action;
    static FWButton decision;
    static FWButton root;
    static FWButton connector;

    public static void initialize(Context context)
    {
        // The dialog is laid out on a 2000 by 550 design grid that Screen scales to the device,
        // and every button position below uses the same grid.
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        paintTitle = Task.paint(Color.BLACK, Screen.adjustHeight(100), Font.get(context, "good times rg"));
        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(50), Font.get(context, "good times rg"));

        title = new Sprite("DIALOGNODE_TITLE", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(324)));
        action = new FWButton("DIALOGNODE_ACTION", new Position(Screen.adjustWidth(325), Screen.adjustHeight(325)));
        decision = new FWButton("DIALOGNODE_DECISION", new Position(Screen.adjustWidth(850), Screen.adjustHeight(325)));
        connector = new FWButton("DIALOGNODE_CONNECTOR", new Position(Screen.adjustWidth(1750), Screen.adjustHeight(325)));

        // The root button is only built when playerAITrees holds more than one tree; otherwise it
        // stays null, and both onDraw and onTouchEvent skip it.
        if(SystemAI.playerAITrees.size() > 1)
        {
            root = new FWButton("DIALOGNODE_ROOT", new Position(Screen.adjustWidth(1360), Screen.adjustHeight(325)));
        }
        else
        {
            root = null;
        }

        // Centres the dialog on screen; for example, on a 2400 by 1080 device with a scaled size
        // of 2000 by 550, canvasPos is (200, 265).
        canvasPos = new Position((Screen.deviceWidth / 2) - (width / 2), (Screen.deviceHeight / 2) - (height / 2));
    }

    protected static void onDraw(Canvas canvas)
    {
        // The save and restore pair keeps the translate below from carrying over into later
        // drawing on the same canvas.
        canvas.save();

        // The dimming rectangle is drawn before the translate, so it covers the full screen in
        // device coordinates.
        canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);
        canvas.translate(canvasPos.x, canvasPos.y);

        title.draw(canvas);
        Task.drawText(canvas, "CHOOSE NODE", Alignment.CENTER, title.pivot.x, title.pivot.y, paintTitle);

        bgcontent.draw(canvas);

        action.draw(canvas);
        Task.drawText(canvas, "ACTION", Alignment.CENTER, action.pivot.x, action.pivot.y, paintText);

        decision.draw(canvas);
        Task.drawText(canvas, "DECISION", Alignment.CENTER, decision.pivot.x, decision.pivot.y, paintText);


        if(root != null)
        {
            root.draw(canvas);
            Task.drawText(canvas, "ROOT", Alignment.CENTER, root.pivot.x, root.pivot.y, paintText);
        }

        connector.draw(canvas);
        Task.drawText(canvas, "CONNECTOR", Alignment.CENTER, connector.pivot.x, connector.pivot.y, paintText);

        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event)
    {
        // Subtracting canvasPos moves the touch into dialog-local coordinates, where the buttons
        // are placed; for example, canvasPos.x of 200 and a touch at x 525 give 325, which is the
        // action button's x.
        float touchX = canvasPos.x * -1 + event.getX();
        float touchY = canvasPos.y * -1 + event.getY();

        // In this else-if chain only the first button whose touchSprite matches is checked for
        // ACTION_UP, in the order action, decision, connector, then root.
        if(action.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "ACTION";
            }
        }
        else if(decision.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "DECISION";
            }
        }

        else if(connector.touchSprite(touchX, touchY, event))
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                return "CONNECTOR";
            }
        }
        else if(root != null)
        {
            if(root.touchSprite(touchX, touchY, event))
            {
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    return "ROOT";
                }
            }

        }

        // Reached for any touch that hits no button, and also for down or move events on a button.
        return "";
    }
}
