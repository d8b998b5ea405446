/*
 * A static yes/no confirmation dialog drawn over the AI editor. initialize must run before onDraw
 * or onTouchEvent, because it creates the sprites, buttons, paints and centring offset they use;
 * AIEditorView calls it in its constructor. onDraw dims the whole screen, then draws the panel in
 * its own coordinates moved to the screen centre. onTouchEvent maps touch points back into those
 * coordinates and reports which button was released.
 */
package com.willy.baibots.aiEditorActivity;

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

public class AIEditorDeleteAIView {

    static float width, height;
    static Sprite bg;
    static FWButton btnYes, btnNo;
    /**
     * Top-left corner of the dialog on screen: the screen centre minus half the dialog's size,
     * which centres it.
     */
    static Position canvasPos;

    static Paint paintTitle, paintText, paintBg;

    /**
     * CREATE THE DIALOG ELEMENTS
     */
    public static void initialize(Context c) {
        width = Screen.adjustWidth(1200);
        height = Screen.adjustHeight(500);
        bg = new Sprite("DIALOG_BG", new Position((width / 2), (height / 2)));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(c, "good times rg"));
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(c, "good times rg"));
        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        // Both buttons sit three quarters of the way down the dialog, 200 units either side of its
        // centre, with YES on the right and NO on the left.
        btnYes = new FWButton("DIALOG_BTN", new Position((width / 2) + Screen.adjustWidth(200), height * 3 / 4), "YES");
        btnNo = new FWButton("DIALOG_BTN", new Position((width / 2) - Screen.adjustWidth(200), height * 3 / 4), "NO");
        canvasPos = new Position(Screen.deviceWidth / 2 - width / 2, Screen.deviceHeight / 2 - height / 2);
    }

    /**
     * DRAWING FUNCTION
     */
    protected static void onDraw(Canvas canvas) {
        canvas.save();
        //DRAW DARK BACKGROUND
        canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);

        //DRAW DIALOG CENTERED ON SCREEN
        canvas.translate(canvasPos.x, canvasPos.y);
        bg.draw(canvas);
        Task.drawText(canvas, "DELETE AI ?", Alignment.CENTER,
                bg.pivot.x, bg.pivot.y - bg.height / 4,
                paintTitle);
        btnYes.draw(canvas, paintText);
        btnNo.draw(canvas, paintText);

        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event) {

        // Subtracting canvasPos undoes the translate in onDraw, so a touch at canvasPos itself
        // becomes (0, 0) in dialog space, where the buttons were placed.
        float x = event.getX() + -1 * canvasPos.x;
        float y = event.getY() + -1 * canvasPos.y;

        if (btnYes.touchSprite(x, y, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP)
                return "YES";
        }
        else if (btnNo.touchSprite(x, y, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP)
                return "NO";
        }

        // An empty string means no decision yet, as for a press, a move or a touch outside both
        // buttons; the caller then keeps the dialog open.
        return "";
    }

}
