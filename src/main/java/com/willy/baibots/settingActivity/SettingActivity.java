/*
 * Hosts SettingView with looping background music. Pressing Back saves the settings before
 * returning to the main menu.
 */
package com.willy.baibots.settingActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.SaveData;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

public class SettingActivity extends FWActivity {
    SettingView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new SettingView(this);
        setContentView(view);
        Task.setBGM(this, R.raw.cop_show_2085_looping);
    }

    @Override
    public void onBackPressed() {
        // Saving comes before the activity change, so the mute toggles made in SettingView are
        // written on the way out.
        SaveData.setting(this);
        Task.changeActivity(this, MainMenuActivity.class);
    }
}
