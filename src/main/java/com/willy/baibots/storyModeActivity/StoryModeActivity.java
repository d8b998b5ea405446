/*
 * Shows StoryModeView with looping background music. Pressing Back returns to the main menu
 * without saving anything here.
 */
package com.willy.baibots.storyModeActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

public class StoryModeActivity extends FWActivity {
    StoryModeView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new StoryModeView(this);
        setContentView(view);
        Task.setBGM(this, R.raw.cop_show_2085_looping);
    }

    @Override
    public void onBackPressed() {
        Task.changeActivity(this, MainMenuActivity.class);
    }
}
