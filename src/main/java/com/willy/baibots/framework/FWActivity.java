/*
 * Base activity that sets up its window in onCreate and ties both audio services to the activity
 * lifecycle, pausing them when it leaves the foreground and resuming them on return.
 */
package com.willy.baibots.framework;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

public abstract class FWActivity extends Activity {
    /**
     * Subclasses must call super.onCreate before their own setContentView, because
     * requestWindowFeature fails once content has been added.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        //set no title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //set full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // SFXService.pause only sets a flag that makes later play calls do nothing until resume.
        BGMService.pause();
        SFXService.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BGMService.resume();
        SFXService.resume();
    }
}
