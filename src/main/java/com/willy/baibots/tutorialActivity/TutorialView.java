/*
 * Tutorial menu view: it draws a panel, a title and three numbered buttons on the editor
 * background. Releasing a finger on a button starts that tutorial part, which then plays without
 * the first-run flag and returns here when done.
 */
package com.willy.baibots.tutorialActivity;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.willy.baibots.R;
import com.willy.baibots.framework.Alignment;
import com.willy.baibots.framework.FWButton;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Position;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Sprite;
import com.willy.baibots.framework.Task;

import java.util.ArrayList;

public class TutorialView  extends View {
	Paint               paintText, paintTitle;
	ArrayList<FWButton> menu     = new ArrayList<FWButton>();
	Sprite              panel;
	Activity            activity;
	
	/**
	 * Keeps the Activity so that touch handling can switch screens from it.
	 */
	public TutorialView(Activity context) {
		super(context);
		activity   = context;
		setBackgroundResource(R.drawable.bg_aieditor);
		paintText  = Task.paint(Color.BLACK, Screen.adjustHeight(60), Font.get(getContext(),"good times rg"));
		paintTitle = Task.paint(Color.WHITE, Screen.adjustHeight(150), Font.get(getContext(),"good times rg"));
		paintTitle.setShadowLayer(5, 10, 10, Color.GRAY);
		panel      = new Sprite("AIEDITOR_PANEL_RIGHT", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(675)));
		
		menu.clear();
		// Buttons sit 145 units apart vertically, at 300, 445 and 590 before scaling.
		menu.add(new FWButton("AIEDITOR_MENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(300)),"1. INTRODUCTION"));
		menu.add(new FWButton("AIEDITOR_MENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(445)),"2. RULE OF THE GAME"));
		menu.add(new FWButton("AIEDITOR_MENU", new Position(Screen.adjustWidth(1000), Screen.adjustHeight(590)),"3. CREATE SYSTEM"));
	}

	@Override 
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.save();
		panel.draw(canvas);
		Task.drawText(canvas,"TUTORIAL", Alignment.CENTER,Screen.adjustWidth(1000), Screen.adjustHeight(80),paintTitle);
		for(FWButton btn:menu) btn.draw(canvas, paintText,Alignment.LEFT);
		canvas.restore();
	}
	
	/**
	 * Buttons are matched by their label text, so changing a label also means changing the checks
	 * below. Only the first button under the finger reacts, and any touch on it stops the search
	 * even before ACTION_UP. The view redraws after every event and returns true so that Android
	 * keeps sending the MOVE and UP events that follow a DOWN.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float touchX = event.getX();
		float touchY = event.getY();
		for(FWButton btn:menu){
			if(btn.touchSprite(touchX, touchY, event)){
				if(event.getAction()==MotionEvent.ACTION_UP) {
					if(btn.name.equals("1. INTRODUCTION"))
						Task.changeActivity(activity, TutorialActivity1.class);
					else if(btn.name.equals("2. RULE OF THE GAME"))
						Task.changeActivity(activity, TutorialActivity2.class);
					else if(btn.name.equals("3. CREATE SYSTEM"))
						Task.changeActivity(activity, TutorialActivity3.class);
				}
				break;
			}
		}
		invalidate();
		return true; 
	}
}
