/*
 * Opens the AI-assignment screen for one multiplayer match, taking the player number and battle id
 * from the match id extra.
 */
package com.willy.baibots.multiplayerActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class MultiplayerArenaSettingActivity extends FWActivity {
    MultiplayerArenaSettingView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is split on underscores: "2_17" gives player 2 and battleId 17, and any parts
        // after the second are ignored.
        String[] matchIdSplit = getIntent().getExtras().getString("matchid").split("_");
        int player = Integer.valueOf(matchIdSplit[0]);
        int battleId = Integer.valueOf(matchIdSplit[1]);
        view = new MultiplayerArenaSettingView(this, player, battleId);
        setContentView(view);
        Task.setBGM(this, R.raw.move_it_out);
    }

    @Override
    public void onBackPressed() {
        // Back leaves only while no upload is running; during an upload it shows an alert instead.
        if(!view.startProcess)
            Task.changeActivity(this, MultiplayerActivity.class);
        else
            Task.alert(this, "WAITING GAME PROCESS");
    }
}
