/*
 * Lays out one button per entry in StoryMode.unlockedMap on a grid. Unlocked arenas get a numbered
 * button, and locked ones use a different bitmap and ignore touches. The 1-based arena number is
 * stored as the button name. On a tap it is turned back into a 0-based index and passed to
 * ArenaSettingActivity, but only when at least one player AI tree exists; otherwise an alert is
 * shown.
 */
package com.willy.baibots.storyModeActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.arenaSettingActivity.ArenaSettingActivity;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.IntentExtra;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

import java.util.ArrayList;

public class StoryModeView extends View {
    Activity activity;
    Paint paintText, paintTitle;
    ArrayList<FWButton> menu = new ArrayList<>();

    public StoryModeView(Activity activity) {
        super(activity);
        this.activity = activity;
        this.setBackgroundResource(R.drawable.bg_storymode);
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(100), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(getContext(), "good times rg"));
        paintTitle.setShadowLayer(5, 10f, 10f, Color.GRAY);
        menu.clear();
        // The grid holds five buttons per row. For example, i = 7 gives column 2 and row 1, which
        // is design x 2*300+400 = 1000 and y 1*400+400 = 800.
        for (int i = 0; i < StoryMode.unlockedMap.size(); i++) {
            if (StoryMode.unlockedMap.get(i)) {
                menu.add(new FWButton("STORYMODE_MENU", new Position(Screen.adjustWidth(i % 5 * 300 + 400), Screen.adjustHeight(i / 5 * 400 + 400)), String.valueOf(i + 1)));
            } else {
                menu.add(new FWButton("STORYMODE_MENU_LOCKED", new Position(Screen.adjustWidth(i % 5 * 300 + 400), Screen.adjustHeight(i / 5 * 400 + 400)), String.valueOf(i + 1)));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        Task.drawText(canvas, "STORY MODE", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(80), paintTitle);
        for (FWButton btn : menu) {
            // Only unlocked buttons are given paintText, the 100-unit white font; locked buttons
            // use the one-argument draw.
            if (btn.bmpname.equals("STORYMODE_MENU")) {
                btn.draw(canvas, paintText);
            } else {
                btn.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchedX = event.getX();
        float touchedY = event.getY();
        for (FWButton btn : menu) {
            // Buttons are filtered by bitmap name, so locked arenas never respond to touches.
            if (btn.bmpname.equals("STORYMODE_MENU")) {
                if (btn.touchSprite(touchedX, touchedY, event)) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The AI-tree check runs at tap time, so trees created after this view was
                        // built are counted.
                        if (SystemAI.playerAITrees.size() > 0) {
                            // A button named "3" sends arenaIndex "2" as a string extra, matching
                            // the 0-based indexing of StoryMode.unlockedMap.
                            Task.changeActivity(activity, ArenaSettingActivity.class, new IntentExtra("arenaIndex", String.valueOf(Integer.valueOf(btn.name) - 1)));
                        } else {
                            Task.alert(getContext(), "NO AI SYSTEM DETECTED.. PROCEED TO AI EDITOR TO CREATE NEW SYSTEM");
                        }
                    }
                }
            }
        }
        // Every event redraws the view and is consumed; returning true keeps the gesture's
        // ACTION_UP coming to this view.
        invalidate();
        return true;
    }
}
