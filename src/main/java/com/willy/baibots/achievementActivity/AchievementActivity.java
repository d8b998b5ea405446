/*
 * Hosts the achievement screen: it shows an AchievementView, starts the looping menu music, and
 * sends the back button to the main menu instead of simply closing.
 */
package com.willy.baibots.achievementActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

public class AchievementActivity extends FWActivity {

    AchievementView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new AchievementView(this);
        setContentView(view);

        Task.setBGM(this, R.raw.cop_show_2085_looping);
    }

    public void onBackPressed() {
        Task.changeActivity(this, MainMenuActivity.class);
    }

}
