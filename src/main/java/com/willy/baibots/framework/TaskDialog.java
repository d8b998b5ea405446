/*
 * Builds one of three dialogs, shows it, then sizes its window to 1200×500 design units scaled by
 * Screen and makes the window background transparent so that only the dialog's own layout shows.
 */
package com.willy.baibots.framework;

import android.app.Activity;

import com.willy.baibots.aiEditorActivity.DialogCreateAI;
import com.willy.baibots.aiEditorActivity.DialogRenameAI;
import com.willy.baibots.exitActivity.DialogExit;

public class TaskDialog {

    public static void dialogExit(Activity activity) {
        DialogExit dialog = new DialogExit(activity);
        dialog.show();
        // The window is sized after show(), and both dimensions go through Screen so the dialog
        // scales with the display.
        dialog.getWindow().setLayout((int)Screen.adjustWidth(1200), (int)Screen.adjustHeight(500));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public static void dialogCreateAI(Activity base) {
        //dialog new AI
        DialogCreateAI dialog = new DialogCreateAI(base);
        dialog.show();
        // Tapping outside cannot close this dialog, unlike the exit dialog, which keeps the
        // default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout((int)Screen.adjustWidth(1200), (int)Screen.adjustHeight(500));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public static void dialogRenameAI(Activity base, int command) {
        DialogRenameAI dialog = new DialogRenameAI(base, command);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout((int)Screen.adjustWidth(1200), (int)Screen.adjustHeight(500));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

}
