/*
 * Startup screen that locks the app to fullscreen landscape and resets the audio, screen and
 * loading state. It then checks write-external-storage permission. If the permission is already
 * granted, it moves straight to LoadingActivity. If not, it asks for it. When the answer is a
 * grant, the activity recreates itself, so onCreate runs again and takes the granted branch. When
 * the answer is a denial, it shows an alert and opens CloseActivity in a cleared task.
 */
package com.willy.baibots.prepareActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.willy.baibots.R;
import com.willy.baibots.exitActivity.CloseActivity;
import com.willy.baibots.framework.BGMService;
import com.willy.baibots.framework.SFXService;
import com.willy.baibots.framework.Screen;
import com.willy.baibots.framework.Task;
import com.willy.baibots.loadingActivity.LoadingActivity;

public class BlankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sensor landscape lets the device turn between both landscape orientations but never into
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_blank);
        // The resets run on every creation, including the one triggered by recreate() after a
        // grant, and always before any activity change.
        initializeActivity(this);
        if (!checkIfAlreadyhavePermission()) {
            requestForSpecificPermission();
        } else {
            Task.changeActivity(this, LoadingActivity.class);
        }
    }

    public void initializeActivity(Context context) {
        initializeFramework(context);
        // Clears the static loading state held on LoadingActivity, so a thread or finished flag
        // left in the process from an earlier run is not reused.
        LoadingActivity.loadingThread = null;
        LoadingActivity.finishLoading = false;
    }

    /**
     * The context parameter is not used by the body; the three services are reset through their
     * own static initializers.
     */
    public static void initializeFramework(Context context) {
        BGMService.initialize();
        SFXService.initialize();
        Screen.initializeScreen();
    }

    private boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestForSpecificPermission() {
        // The code must match case 101 in onRequestPermissionsResult, or the answer falls through
        // to the default branch and is never acted on.
        final int REQUEST_CODE = 101;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // An empty grantResults array, as Android delivers when the request is cancelled,
                // is handled as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Recreating reruns onCreate, where the permission check now passes and the
                    // app continues to LoadingActivity.
                    recreate();
                } else {
                    Task.alert(this, "The application must be allowed to run the application");
                    Intent intent = new Intent(this, CloseActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back
                    // cannot return to this screen.
                    startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            }
            break;
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
