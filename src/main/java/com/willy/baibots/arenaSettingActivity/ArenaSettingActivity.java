/*
 * Hosts the arena setup screen: it parses the arena index passed as a string extra, shows an
 * ArenaSettingView for it with background music, and guards Back while a battle is being computed.
 */
package com.willy.baibots.arenaSettingActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.storyModeActivity.StoryModeActivity;

public class ArenaSettingActivity extends FWActivity {

    ArenaSettingView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int arenaIndex = Integer.valueOf(getIntent().getExtras().getString("arenaIndex"));
        view = new ArenaSettingView(this, arenaIndex);
        setContentView(view);
        Task.setBGM(this, R.raw.move_it_out);
    }

    @Override
    public void onBackPressed() {
        // Back returns to story mode only before GO has started the battle computation; afterwards
        // it only shows an alert.
        if (!view.startProcess) {
            Task.changeActivity(this, StoryModeActivity.class);
        } else {
            Task.alert(this, "WAITING GAME PROCESS");
        }
    }
}
