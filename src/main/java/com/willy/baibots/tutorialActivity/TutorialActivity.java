/*
 * Tutorial menu screen: shows TutorialView with looping music. Back goes to the main menu instead
 * of just finishing this screen.
 */
package com.willy.baibots.tutorialActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

public class TutorialActivity extends FWActivity {
	TutorialView view;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new TutorialView(this);
		setContentView(view);
		Task.setBGM(TutorialActivity.this, R.raw.cop_show_2085_looping);
	}
	
	@Override
	public void onBackPressed() {
		Task.changeActivity(this, MainMenuActivity.class);
		return;
	}
}
