/*
 * Stops the background music through BGMService.destroy and finishes at once; the exit dialog
 * launches it.
 */
package com.willy.baibots.exitActivity;

import android.app.Activity;
import android.os.Bundle;

import com.willy.baibots.framework.BGMService;

public class CloseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BGMService.destroy();
        finish();
    }
}
