/*
 * Draws and hit-tests a static yes/no panel for the delete-node overlay. It is built the same way
 * as the other node overlays: a dimmed full-screen backdrop, then a centred panel with a title,
 * background and two buttons. initialize must run before onDraw or onTouchEvent. onTouchEvent
 * returns "YES" or "NO" when the finger lifts over the matching button, and an empty string for
 * every other event.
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

public class AITreeDeleteNodeView {
    static float width, height;
    static Paint paintBg, paintText, paintTitle;
    static Sprite title, bgcontent;
    static Position canvasPos;
    static FWButton btnYes, btnNo;

    public static void initialize(Context context){
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(550);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        paintTitle = Task.paint(Color.BLACK,Screen.adjustHeight(100),Font.get(context,"good times rg"));
        paintText = Task.paint(Color.BLACK,Screen.adjustHeight(50),Font.get(context,"good times rg"));
        title = new Sprite("DIALOGNODE_TITLE",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGHALF",new Position(Screen.adjustWidth(1000),Screen.adjustHeight(324)));

        // Both buttons reuse one sprite and differ only in position: Yes sits at 1300 and No at
        // 700 in adjusted panel units.
        btnYes = new FWButton("DIALOGNODE_ACTION",new Position(Screen.adjustWidth(1300),Screen.adjustHeight(325)));
        btnNo = new FWButton("DIALOGNODE_ACTION",new Position(Screen.adjustWidth(700),Screen.adjustHeight(325)));

        canvasPos = new Position(Screen.deviceWidth/2.0f-width/2.0f, Screen.deviceHeight/2.0f-height/2.0f);
    }

    protected static void onDraw(Canvas canvas){
        canvas.save();
        // The backdrop is drawn before the translate so it covers the full screen. Everything
        // after it is placed in panel space.
        canvas.drawRect(new RectF(0,0,Screen.deviceWidth,Screen.deviceHeight),paintBg);
        canvas.translate(canvasPos.x,canvasPos.y);
        title.draw(canvas);
        Task.drawText(canvas,"CHOOSE NODE", Alignment.CENTER,title.pivot.x,title.pivot.y,paintTitle);
        bgcontent.draw(canvas);
        btnYes.draw(canvas);
        // The button labels use the larger title paint rather than paintText.
        Task.drawText(canvas,"YES",Alignment.CENTER,btnYes.pivot.x,btnYes.pivot.y,paintTitle);
        btnNo.draw(canvas);
        Task.drawText(canvas,"NO",Alignment.CENTER,btnNo.pivot.x,btnNo.pivot.y,paintTitle);
        // Undoes the translate so the caller's later drawing is not shifted.
        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event){
        // Moves the touch into panel space by removing the panel origin, matching the translate in
        // onDraw.
        float x = event.getX()+(canvasPos.x*-1);
        float y = event.getY()+(canvasPos.y*-1);

        // Yes is tested first, so No is tested only when the touch misses Yes.
        if (btnYes.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "YES";
            }
        }

        else if (btnNo.touchSprite(x,y,event)){
            if (event.getAction() == MotionEvent.ACTION_UP) {
                return "NO";
            }
        }

        // An empty string means no answer yet, which includes down and move events over a button.
        return "";
    }
}
