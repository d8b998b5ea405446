/*
 * Runs one multiplayer arena. It parses the arena index from a string extra, builds a
 * MultiplayerArenaView with false as its third argument, and starts the battle music.
 */
package com.willy.baibots.multiplayerActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class MultiplayerArenaActivity extends FWActivity {
    MultiplayerArenaView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int arenaIndex = Integer.valueOf(getIntent().getExtras().getString("arenaIndex"));
        view = new MultiplayerArenaView(this, arenaIndex, false);
        setContentView(view);
        Task.setBGM(this, R.raw.forward_assault);
    }

    /**
     * An empty body makes the back key do nothing while the arena is running.
     */
    @Override
    public void onBackPressed() {}
}
