/*
 * Shows a dimmed, centred "choose node" dialog that lists every player AI tree except one, lets
 * the user scroll the list and tap a name, and reports that name once DONE is released. All state
 * is static, so initialize must run before onDraw or onTouchEvent. Each initialize call rebuilds
 * the menu and resets the selection and scroll. onTouchEvent works in dialog-local coordinates and
 * passes drags to onSlider, whose offset onDraw then uses to shift and cull the list.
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
import com.willy.baibots.framework.SliderTopBottom;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;

public class AITreeNodeRootView {

    /**
     * One button per listed tree, in list order; initialize clears and refills it.
     */
    static ArrayList<FWButton> menu = new ArrayList<>();

    static Sprite title, bgcontent;
    static FWButton btnDone;
    static String saveName;
    /**
     * touchDownY is where the current drag began, sliderY is the live scroll offset, and
     * tempSliderY is the offset committed when the last drag ended.
     */
    static float touchDownY, sliderY, tempSliderY;
    static Position canvasPos;
    static Paint paintBg, paintTitle, paintText, paintButton;
    static float width, height;
    static SliderTopBottom slider;

    public static void initialize(final Context context, int chosenAITreeIndex) {
        width = Screen.adjustWidth(2000);
        height = Screen.adjustHeight(1250);

        paintBg = new Paint();
        paintBg.setColor(Color.BLACK);
        paintBg.setAlpha(200);
        paintBg.setStyle(Paint.Style.FILL);

        // Top-left corner that centres the dialog on the screen; drawing and touch handling are
        // both made relative to it.
        canvasPos = new Position(Screen.deviceWidth/2.0f - width/2, Screen.deviceHeight/2.0f - height/2);

        paintTitle = Task.paint(Color.BLACK, Screen.adjustHeight(100), Font.get(context, "good times rg"));
        paintText = Task.paint(Color.BLACK, Screen.adjustHeight(60), Font.get(context, "good times rg"));
        paintButton = Task.paint(Color.BLACK, Screen.adjustHeight(50), Font.get(context, "good times rg"));

        title = new Sprite("DIALOGNODE_TITLE", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(50)));
        bgcontent = new Sprite("DIALOGNODE_BGFULL", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(674)));
        btnDone = new FWButton("DIALOGNODE_DONE", new Position(Screen.adjustWidth(1700), Screen.adjustHeight(1100)), "DONE");

        // The chosen tree is left out of the list; the entries after it move up one slot.
        menu.clear();
        // Rows step 150 units down from 250, so with four trees and chosen index 1, trees 0, 2 and
        // 3 land at 250, 400 and 550, leaving no gap.
        for(int i  = 0; i < SystemAI.playerAITrees.size(); i++) {
            String nodeName = SystemAI.playerAITrees.get(i).name;
            if(i == chosenAITreeIndex) {
                if(i+1 < SystemAI.playerAITrees.size()) {
                    // Advancing here takes the next tree at once, and the loop's own increment
                    // then moves past it, so it is not added twice.
                    i++;
                    nodeName = SystemAI.playerAITrees.get(i).name;
                    menu.add(new FWButton("DIALOGNODE_LONGMENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(250 + (i-1)*150)), nodeName));
                }
            }
            else if(i > chosenAITreeIndex) {
                menu.add(new FWButton("DIALOGNODE_LONGMENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(250 + (i-1)*150)), nodeName));
            }
            else {
                menu.add(new FWButton("DIALOGNODE_LONGMENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(250 + i*150)), nodeName));
            }
        }

        // Empty means nothing has been picked yet, so DONE then returns an empty string.
        saveName = "";

        touchDownY = 0;
        tempSliderY = 0;
        sliderY = 0;

        // The scroll range grows by 150 units for each tree.
        slider = new SliderTopBottom(Screen.adjustHeight(0),
                Screen.adjustHeight(150*(SystemAI.playerAITrees.size()-1) + 350),
                new Position(Screen.adjustWidth(200), Screen.adjustHeight(250)),
                new Position(Screen.adjustWidth(200), Screen.adjustHeight(1000)));

    }

    protected static void onDraw(Canvas canvas) {
        canvas.save();

        // Dims the whole screen behind the dialog before drawing moves into dialog coordinates.
        canvas.drawRect(new RectF(0, 0, Screen.deviceWidth, Screen.deviceHeight), paintBg);

        canvas.translate(canvasPos.x, canvasPos.y);

        title.draw(canvas);
        Task.drawText(canvas, "CHOOSE NODE", Alignment.CENTER, title.pivot.x, title.pivot.y, paintTitle);

        bgcontent.draw(canvas);

        canvas.save();
        canvas.translate(0, sliderY);
        for(FWButton btn : menu) {
            // With six or fewer other trees every button is drawn; otherwise only the buttons
            // inside the visible band, measured against the scroll offset, are drawn.
            if(SystemAI.playerAITrees.size()-1 <= 6)
                btn.draw(canvas, paintText);
            else if(menu.get(0).pivot.y + (sliderY*-1) - Screen.adjustHeight(50) < btn.pivot.y &&
                    btn.pivot.y < (sliderY*-1) + Screen.deviceHeight - Screen.adjustHeight(150))
                btn.draw(canvas, paintText);
        }

        canvas.restore();

        // Drawn after the restore, so DONE stays fixed while the list scrolls.
        btnDone.draw(canvas, paintButton);

        if(SystemAI.playerAITrees.size()-1 > 6)
            slider.draw(canvas, sliderY);

        canvas.restore();
    }

    public static String onTouchEvent(MotionEvent event) {

        // Converts the screen touch into dialog-local coordinates to match the translate in
        // onDraw.
        float x = canvasPos.x * -1 + event.getX();
        float y = canvasPos.y * -1 + event.getY();

        // Scrolling is only active when more than six trees are listed, which matches when onDraw
        // shows the slider.
        if(SystemAI.playerAITrees.size()-1 > 6)
            onSlider(event);

        // The list is drawn shifted by the scroll offset, so its touch is shifted the same way.
        for(FWButton btn : menu) {
            if (btn.touchSprite(x, y - sliderY, event)) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The last button released wins, and its name is kept until DONE is released
                    // or initialize runs again.
                    saveName = btn.name;
                }
            }
        }

        if(btnDone.touchSprite(x, y, event))
            if (event.getAction() == MotionEvent.ACTION_UP)
                return saveName;
        // Any other event, including DONE being pressed down, yields an empty string.
        return "";
    }

    public  static void onSlider(MotionEvent event) {
        float y = canvasPos.y * -1 + event.getY();

        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownY = y;
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            // The new offset is the drag distance added to the committed offset, then clamped by
            // the slider; for example, a committed -300 and a 100-unit upward drag give -400
            // before clamping.
            y -= touchDownY;
            y += tempSliderY;
            sliderY = slider.checkBorder(y);
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            // Commits the offset so the next drag continues from here rather than jumping back.
            tempSliderY = sliderY;
            System.out.println(sliderY + " " + tempSliderY + " " + slider.borderTop + " " + slider.borderBottom * -1);
        }
    }
}
