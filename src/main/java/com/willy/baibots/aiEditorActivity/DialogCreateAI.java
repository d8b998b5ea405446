/*
 * A dialog that asks the player for a new AI name. onCreate loads the layout, applies the game
 * font and wires the confirm button. An empty name, or one SystemAI.checkName reports as taken,
 * shows an alert and keeps the dialog open. Otherwise the AI is added, the owning activity is
 * recreated so the editor list shows it, and the dialog closes. Back only dismisses.
 */
package com.willy.baibots.aiEditorActivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.willy.baibots.R;
import com.willy.baibots.framework.Font;
import com.willy.baibots.framework.Task;
import com.willy.baibots.systemAI.SystemAI;

public class DialogCreateAI extends Dialog {

    Activity activity;

    Button btnConfirm;
    EditText txtName;
    TextView txtHint;

    public DialogCreateAI(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_ai);

        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        txtName = (EditText) findViewById(R.id.txtName);
        txtHint = (TextView) findViewById(R.id.txtHint);

        txtHint.setTypeface(Font.get(this.getContext(),"good times rg"));
        txtName.setTypeface(Font.get(this.getContext(),"good times rg"));
        btnConfirm.setTypeface(Font.get(this.getContext(),"good times rg"));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = txtName.getText().toString();

                // The click sound plays on every press, including those that are rejected.
                Task.playSFX(R.raw.button);

                if (!name.equals("")) {
                    if (!SystemAI.checkName(name)) {
                        SystemAI.addPlayerSystem(v.getContext(), name);
                        activity.recreate();
                        closeDialog();
                    }
                    else
                        Task.alert(v.getContext(), "AI Name already exist");
                }
                else
                    Task.alert(v.getContext(), "AI Name is required");
            }
        });
    }

    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onBackPressed() {
        closeDialog();
    }
}
