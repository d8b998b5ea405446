/*
 * Confirmation dialog for leaving the app. Yes plays a click, dismisses the dialog, starts
 * CloseActivity in a fresh task and finishes the owning activity; No plays the click and only
 * dismisses. The owning activity is kept so the Yes handler can launch from it and then close it.
 */
package com.willy.baibots.exitActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.willy.baibots.R;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Task;

public class DialogExit extends Dialog {

    Activity activity;

    TextView txtView;
    Button btnYes, btnNo;

    public DialogExit(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit);

        txtView = (TextView) findViewById(R.id.txtView);
        btnYes = (Button) findViewById(R.id.btnYes);
        btnNo = (Button) findViewById(R.id.btnNo);

        // The same custom font is applied to the message and both buttons.
        txtView.setTypeface(Font.get(getContext(), "good times rg"));
        btnYes.setTypeface(Font.get(getContext(), "good times rg"));
        btnNo.setTypeface(Font.get(getContext(), "good times rg"));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Task.playSFX(R.raw.button);
                Intent i = new Intent(activity, CloseActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the task's existing activities, so
                // CloseActivity starts alone.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The dialog is dismissed before its activity finishes, so it is not left showing
                // on a finished activity.
                closeDialog();
                activity.startActivity(i);
                activity.finish();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Task.playSFX(R.raw.button);
                closeDialog();
            }
        });

    }

    public void closeDialog() {
        this.dismiss();
    }
}
