/*
 * Hosts the AITreeView for one player AI tree, whose index arrives as the string extra
 * "chosenAITreeIndex". Each back press closes the first open overlay it finds. When no overlay is
 * open, the tree is saved and control returns to the AI editor.
 */
package com.willy.baibots.aiTreeActivity;

import android.os.Bundle;

import com.willy.baibots.R;
import com.willy.baibots.aiEditorActivity.AIEditorActivity;
import com.willy.baibots.framework.FWActivity;
import com.willy.baibots.framework.SaveData;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

public class AITreeActivity extends FWActivity{
    AITreeView view;
    int chosenAITreeIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The index travels as a String and is parsed here, so a missing extra or a non-numeric
        // value throws during creation.
        chosenAITreeIndex = Integer.valueOf(getIntent().getExtras().getString("chosenAITreeIndex"));
        view = new AITreeView(this, chosenAITreeIndex);
        setContentView(view);
        Task.setBGM(this, R.raw.fantascape_looping);
    }

    @Override
    public void onBackPressed() {
        // Only one overlay flag is cleared per press, checked in the order create, delete, option,
        // action, decision, root.
        if (view.isCreateNodeView) {
            view.isCreateNodeView = false;
        } else if (view.isDeleteNodeView) {
            view.isDeleteNodeView = false;
        } else if (view.isNodeOptionView) {
            view.isNodeOptionView = false;
        } else if (view.isNodeActionView) {
            view.isNodeActionView = false;
        } else if (view.isNodeDecisionView) {
            view.isNodeDecisionView = false;
        } else if (view.isNodeRootView) {
            view.isNodeRootView = false;
        } else {
            // Saves before leaving so that edits made in the tree view persist.
            SaveData.playerSystemAI(this, SystemAI.playerAITrees.get(chosenAITreeIndex));
            Task.changeActivity(this, AIEditorActivity.class);
        }
        // Redraws after every branch so that a closed overlay disappears at once.
        view.invalidate();
    }
}
