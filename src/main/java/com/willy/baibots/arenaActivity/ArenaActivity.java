/*
 * Builds a full-screen ArenaView from the arena index passed in the launching intent and starts
 * the arena background music.
 */
package com.willy.baibots.arenaActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class ArenaActivity extends FWActivity {
    ArenaView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index arrives as a string extra, and a non-numeric value makes Integer.valueOf
        // throw.
        int arenaIndex = Integer.valueOf(getIntent().getExtras().getString("arenaIndex"));
        view = new ArenaView(this, arenaIndex, false);

        setContentView(view);

        Task.setBGM(this, R.raw.forward_assault);
    }

    // Back button is ignored in the arena.
    @Override
    public void onBackPressed() {
        // Returning without calling super keeps the default back handling from running.
        return;
    }
}
