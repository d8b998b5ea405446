/*
 * Draws the settings panel with two toggle buttons, one for music mute and one for sound mute.
 * Each icon is picked from its service's mute state when the view is built. The icon and the flag
 * flip together on each completed tap. A touch is offered to the music button first and the sound
 * button only if the music button does not take it. Every event forces a redraw and is consumed.
 */
package com.willy.baibots.settingActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.BGMService;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.SFXService;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

public class SettingView extends View {
    Paint paintText, paintTitle;
    Sprite panel;
    FWButton boxBGM, boxSFX;

    public SettingView(Context context) {
        super(context);
        this.setBackgroundResource(R.drawable.bg_aieditor);
        // Sizes and positions pass through Screen.adjustWidth and adjustHeight, so every number in
        // this view is in the same design units rather than raw pixels.
        paintText = Task.paint(Color.WHITE, Screen.adjustHeight(50), Font.get(getContext(), "good times rg"));
        paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(getContext(), "good times rg"));
        paintTitle.setShadowLayer(5, 10f, 10f, Color.GRAY);
        panel = new Sprite("SETTING_PANEL", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(675)), "");
        boxBGM = new FWButton(BGMService.getMute() ? "BGM_OFF" : "BGM_ON", new Position(Screen.adjustWidth(1100), Screen.adjustHeight(350)));
        boxSFX = new FWButton(SFXService.getMute() ? "SOUND_OFF" : "SOUND_ON", new Position(Screen.adjustWidth(1100), Screen.adjustHeight(550)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        panel.draw(canvas);
        Task.drawText(canvas, "SETTINGS", Alignment.CENTER, Screen.adjustWidth(1000), Screen.adjustHeight(80), paintTitle);
        boxBGM.draw(canvas);
        // The label sits at design x 900 and at the button's pivot y, so the text stays level with
        // its button.
        Task.drawText(canvas, "MUSIC", Alignment.CENTER, Screen.adjustWidth(900), boxBGM.pivot.y, paintText);
        boxSFX.draw(canvas);
        Task.drawText(canvas, "SOUND", Alignment.CENTER, Screen.adjustWidth(900), boxSFX.pivot.y, paintText);
        canvas.restore();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchedX = event.getX();
        float touchedY = event.getY();
        // Because of the else-if, one touch event toggles at most one button.
        if (boxBGM.touchSprite(touchedX, touchedY, event)) {
            // The toggle happens only on ACTION_UP, so a press-and-release makes a single change
            // instead of one per down or move event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (BGMService.getMute()) {
                    BGMService.setMute(false);
                    boxBGM.changeBmp("BGM_ON");
                } else {
                    BGMService.setMute(true);
                    boxBGM.changeBmp("BGM_OFF");
                }
            }
        } else if (boxSFX.touchSprite(touchedX, touchedY, event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (SFXService.getMute()) {
                    SFXService.setMute(false);
                    // The click sound is played only after unmuting, so it can be heard; muting
                    // plays nothing.
                    Task.playSFX(R.raw.button);
                    boxSFX.changeBmp("SOUND_ON");
                } else {
                    SFXService.setMute(true);
                    boxSFX.changeBmp("SOUND_OFF");
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps Android delivering the rest
        // of the gesture, which the ACTION_UP toggles depend on.
        invalidate();
        return true;
    }
}
