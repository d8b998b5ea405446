/*
 * Main menu screen: it shows a MainMenuView, starts the looping menu music on creation, and hands
 * the back key to Task.exitApps instead of the default finish.
 */
package com.willy.baibots.mainMenuActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;

public class MainMenuActivity extends FWActivity {
    MainMenuView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new MainMenuView(this);
        setContentView(view);
        Task.setBGM(this, R.raw.cop_show_2085_looping);
    }

    @Override
    public void onBackPressed() {
        Task.exitApps(this);
    }
}
