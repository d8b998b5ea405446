/*
 * Shows the multiplayer lobby view, sets its looping background track and hands the view the
 * account last signed in.
 */
package com.willy.baibots.multiplayerActivity;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

/**
 * Multiplayer lobby for the signed-in account.
 */
public class MultiplayerActivity extends FWActivity {
    MultiplayerView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new MultiplayerView(this);
        setContentView(view);
        Task.setBGM(this, R.raw.cop_show_2085_looping);
        // GoogleSignIn returns null when no account has signed in, and the view receives that null
        // as it is.
        view.updateAccount(GoogleSignIn.getLastSignedInAccount(this));
    }

    @Override
    public void onBackPressed() {
        // Back opens the main menu through Task rather than simply finishing this screen.
        Task.changeActivity(this, MainMenuActivity.class);
    }
}
