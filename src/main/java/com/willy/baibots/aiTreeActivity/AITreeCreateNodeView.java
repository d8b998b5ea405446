/*
 * Draws and hit-tests a modal node-type picker laid over the tree view. It has a dimmed
 * full-screen backdrop, a title and buttons for action, decision and connector, plus root only
 * when the player owns more than one AI tree. All state is static, so initialize must run before
 * onDraw or onTouchEvent, and the root button reflects the tree count at the moment initialize was
 * called. Positions are given in a panel of adjusted 2000 by 550 size centred on the device.
 * Touches are shifted into that panel space, and a choice is reported as a string only when the
 * finger lifts.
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
import com.willy.baibots.systemAI.SystemAI;

public class AITreeCreateNodeView {
    static Sprite title, bgcontent;
    static float width, height;
    static FWButton root, decision, action, connector;
    static Paint paintBg, paintText, paintTitle;
    /**
     * Top-left corner of the centred panel in screen pixels. Drawing translates by it and touch
     * input subtracts it, so the two stay aligned.
     */
    static Position canvasPos;

    public static void initialize(Context context){
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        paintTitle = Task.paint(Color.BLACK,Screen.adjustHeight(100),Font.get(context, "good times rg"));
        paintText = Task.paint(Color.BLACK,Screen.adjustHeight(50),Font.get(context, "good times rg"));
        title = new Sprite("DIALOGNODE_TITLE",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(324)));

        action = new FWButton("DIALOGNODE_ACTION",new Position(Screen.adjustWidth(325),Screen.adjustHeight(325)));
        decision = new FWButton("DIALOGNODE_DECISION",new Position(Screen.adjustWidth(850),Screen.adjustHeight(325)));
        connector = new FWButton("DIALOGNODE_CONNECTOR",new Position(Screen.adjustWidth(1750),Screen.adjustHeight(325)));

        // Root is offered only when more than one tree exists. A null root marks the button as
        // hidden for both drawing and touch handling.
        if (SystemAI.playerAITrees.size() > 1) {
            root = new FWButton("DIALOGNODE_ROOT", new Position(Screen.adjustWidth(1360), Screen.adjustHeight(325)));
        }else {
            root = null;
        }

        // Centres the panel: if width came out as 2000 on a 2400-pixel-wide screen, x = 1200 -
        // 1000 = 200.
        canvasPos = new Position(Screen.deviceWidth/2.0f-width/2.0f, Screen.deviceHeight/2.0f-height/2.0f);
    }

    protected static void onDraw(Canvas canvas){
        canvas.save();
        // The backdrop is drawn before the translate so it covers the whole screen rather than
        // just the panel.
        canvas.drawRect(new RectF(0,0,Screen.deviceWidth,Screen.deviceHeight),paintBg);
        canvas.translate(canvasPos.x,canvasPos.y);
        title.draw(canvas);
        Task.drawText(canvas,"CHOOSE NODE",Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);
        bgcontent.draw(canvas);
        action.draw(canvas);
        Task.drawText(canvas,"ACTION",Alignment.CENTER,action.pivot.x,action.pivot.y,paintText);
        decision.draw(canvas);
        Task.drawText(canvas,"DECISION",Alignment.CENTER,decision.pivot.x,decision.pivot.y,paintText);

        if (root != null) {
            root.draw(canvas);
            Task.drawText(canvas, "ROOT", Alignment.CENTER, root.pivot.x, root.pivot.y, paintText);
        }

        connector.draw(canvas);
        Task.drawText(canvas,"CONNECTOR",Alignment.CENTER,connector.pivot.x,connector.pivot.y,paintText);
        // Undoes the translate so that later drawing on this canvas is unaffected.
        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event){
        // Converts screen coordinates into panel coordinates by removing the panel origin,
        // matching the translate in onDraw.
        float x = event.getX()+(canvasPos.x*-1);
        float y = event.getY()+(canvasPos.y*-1);

        // The else-if chain stops at the first button whose touchSprite returns true, so root is
        // tested only when the other three all miss.
        if (action.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "ACTION";
            }
        }
        else if (decision.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "DECISION";
            }
        }else if (connector.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP){
                return "CONNECTOR";
            }
        }else{
            if (root != null) {
                if (root.touchSprite(x, y, event)) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        return "ROOT";
                    }
                }
            }
        }

        // An empty string means nothing was chosen, which includes down and move events over a
        // button.
        return "";
    }
}
