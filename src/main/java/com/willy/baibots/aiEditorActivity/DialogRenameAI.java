/*
 * Shows a title-less dialog that lets the player rename one of their AI trees, chosen by its index
 * in SystemAI.playerAITrees. The text box starts out holding the tree's current name. On confirm,
 * the name must be non-empty and SystemAI.checkName must return false. Only then is the rename
 * applied, the owning activity recreated and the dialog dismissed. Otherwise an alert is shown and
 * the dialog stays open for another try.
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

public class DialogRenameAI extends Dialog {
    Activity activity;
    Button btnConfirm;
    EditText txtName;
    TextView txtHint;
    /**
     * Index into SystemAI.playerAITrees. It is read in onCreate and again on confirm, so it must
     * stay valid for as long as the dialog is open.
     */
    int aiTreeIndex;

    public DialogRenameAI(Activity context, int aiTreeIndex){
        super(context);

        activity = context;
        this.aiTreeIndex = aiTreeIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_create_ai);

        btnConfirm = (Button)findViewById(R.id.btnConfirm);
        txtName = (EditText)findViewById(R.id.txtName);
        txtHint = (TextView)findViewById(R.id.txtHint);

        txtHint.setTypeface(Font.get(getContext(),"good times rg"));
        txtName.setTypeface(Font.get(getContext(),"good times rg"));
        btnConfirm.setTypeface(Font.get(getContext(),"good times rg"));

        // Prefills the box with the existing name. An index outside the list throws here, before
        // any listener is attached.
        txtName.setText(SystemAI.playerAITrees.get(aiTreeIndex).name);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = txtName.getText().toString();
                Task.playSFX(R.raw.button);

                if (!name.equals("")){
                    // A true result from checkName is handled as a name clash and only shows an
                    // alert.
                    if (!SystemAI.checkName(name)){
                        SystemAI.renamePlayerSystem(v.getContext(), aiTreeIndex, name);
                        // Recreating the activity makes it rebuild its views from the renamed
                        // tree. The dialog is closed right after.
                        activity.recreate();
                        closeDialog();
                    }
                    else {
                        Task.alert(v.getContext(), "AI Name already exist");
                    }
                }
                else {
                    Task.alert(v.getContext(), "AI Name is required");
                }
            }
        });
    }

    public void closeDialog(){
        dismiss();
    }

    @Override
    public void onBackPressed(){
        closeDialog();
    }
}
