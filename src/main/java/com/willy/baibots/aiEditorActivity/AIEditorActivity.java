/*
 * Hosts the AI editor screen with looping music. Back first closes the delete confirmation if it
 * is open and otherwise goes to the main menu; either way the view is redrawn so a closed dialog
 * disappears at once.
 */
package com.willy.baibots.aiEditorActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.Task;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

public class AIEditorActivity extends FWActivity {

    AIEditorView view;

    /**
     * CALLED WHEN ACTIVITY IS CREATED
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = new AIEditorView(this);
        setContentView(view);

        Task.setBGM(this, R.raw.cop_show_2085_looping);
    }

    public void onBackPressed() {
        if (view.isDeleteAIView)
            view.isDeleteAIView = false;
        else
            Task.changeActivity(this, MainMenuActivity.class);

        view.invalidate();
    }
}
