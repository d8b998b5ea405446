/*
 * Draws the main menu and sends taps to the other screens. The constructor places six buttons in
 * one column and builds two white text paints in the same font; positions are design units that
 * Screen scales to the device. onDraw paints every button and then the shadowed title.
 * onTouchEvent passes each touch to every button and, when a finger is lifted on one, starts the
 * screen whose label matches, so the labels also act as routing keys.
 */
package com.willy.baibots.mainMenuActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.achievementActivity.AchievementActivity;
import com.willy.baibots.aiEditorActivity.AIEditorActivity;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Task;
import com.willy.baibots.multiplayerActivity.MultiplayerActivity;
import com.willy.baibots.settingActivity.SettingActivity;
import com.willy.baibots.storyModeActivity.StoryModeActivity;
import com.willy.baibots.tutorialActivity.TutorialActivity;

import java.util.ArrayList;

public class MainMenuView extends View {

    /**
     * List order is draw order. Each label is the string onTouchEvent matches on, so renaming a
     * label means changing its branch there too.
     */
    ArrayList<FWButton> menu = new ArrayList<>();
    MainMenuActivity activity;
    Paint paintText, paintTitle;

    public MainMenuView(MainMenuActivity context) {
        super(context);
        activity = context;
        setBackgroundResource(R.drawable.bg_mainmenu);
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(40), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(getContext(), "good times rg"));
        // Radius 5 and an offset of 10 right and 10 down put the gray shadow below and to the
        // right of the title.
        paintTitle.setShadowLayer(5, 10, 10, Color.GRAY);
        menu.clear();
        // Rows step 150 units down from 350, giving 350, 500, 650, 800, 950 and 1100 at a fixed x
        // of 300.
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(350)), "STORY MODE"));
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(500)), "MULTIPLAYER"));
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(650)), "TUTORIAL"));
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(800)), "AI EDITOR"));
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(950)), "ACHIEVEMENT"));
        menu.add(new FWButton("MAINMENU_MENU", new Position(Screen.adjustWidth(300), Screen.adjustHeight(1100)), "SETTINGS"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        for(FWButton btn : menu){
            btn.draw(canvas, paintText);
        }
        // Drawn after the buttons so the title lands on top, anchored by Alignment.TOPRIGHT at x
        // 1950, y 150 in design units.
        Task.drawText(canvas, "BAIBOTS", Alignment.TOPRIGHT, Screen.adjustWidth(1950), Screen.adjustHeight(150), paintTitle);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (FWButton btn : menu){
            // Every button sees every event, but only a release over a button navigates, and a
            // label with no branch below does nothing.
            if(btn.touchSprite(x,y,event) && event.getAction() == MotionEvent.ACTION_UP){
                if(btn.name.equals("STORY MODE")){
                    Task.changeActivity(activity, StoryModeActivity.class);
                }
                else if(btn.name.equals("MULTIPLAYER")){
                    Task.changeActivity(activity, MultiplayerActivity.class);
                }
                else if(btn.name.equals("AI EDITOR")){
                    Task.changeActivity(activity, AIEditorActivity.class);
                }
                else if(btn.name.equals("SETTINGS")){
                    Task.changeActivity(activity, SettingActivity.class);
                }
                else if(btn.name.equals("TUTORIAL")){
                    Task.changeActivity(activity, TutorialActivity.class);
                }
                else if(btn.name.equals("ACHIEVEMENT")){
                    Task.changeActivity(activity, AchievementActivity.class);
                }
            }
        }
        // Returning true claims the gesture, so the MOVE and UP events after DOWN keep arriving
        // here. The invalidate redraws the menu on every event.
        invalidate();
        return true;
    }
}
