/*
 * Plays only part of the phone. Posted work runs only when a command idles the main looper, and
 * only activities named by an explicit component are started. Permission answers and typed text
 * are handed straight to the app rather than going through the system's own screens.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.willy.baibots.framework.Network;
import com.willy.baibots.prepareActivity.BlankActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Device stand-in: plays the phone and the system around the game under Robolectric (touches,
 * back, typing, permission answers, the signed-in account, following started activities,
 * screenshots). It holds no game logic. Commands come from the file named as the first argument,
 * or from standard input: tap X Y, drag X1 Y1 X2 Y2, back, type TEXT, wait MS, shot FILE.png,
 * allow, deny, account ID NAME. The app's files are kept between runs in target/device-data
 * (property device.data); delete it for a first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    ActivityController<? extends Activity> controller;
    Toast lastToast;

    public static void main(String[] args) throws Exception {
        // The test runs in Robolectric's own class loader: the file name goes by a property.
        if (args.length > 0) System.setProperty("device.commands", args[0]);
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        GameServer server = GameServer.start();
        Network.ipNetwork = server.address();
        File data = new File(System.getProperty("device.data", "target/device-data"));
        Application app = RuntimeEnvironment.getApplication();
        copy(new File(data, "files"), app.getFilesDir());
        copy(new File(data, "external"), app.getExternalFilesDir(null));
        if (new File(data, "granted").exists()) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boot();
        String file = System.getProperty("device.commands");
        BufferedReader in = new BufferedReader(new InputStreamReader(file == null ? System.in : new FileInputStream(file)));
        String line;
        while ((line = in.readLine()) != null) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                command(line.trim());
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        server.stop();
        // The app's files outlive the run, as on a phone, for the next start.
        copy(app.getFilesDir(), new File(data, "files"));
        copy(app.getExternalFilesDir(null), new File(data, "external"));
        if (app.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            new File(data, "granted").createNewFile();
    }

    public void boot() {
        // Every media source reports a fixed length of one day and no preparation delay, whereas a
        // real player uses the file's own duration.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0));
        controller = Robolectric.buildActivity(BlankActivity.class).setup();
        System.out.println("screen: BlankActivity");
        system();
    }

    public Activity activity() {
        return controller.get();
    }

    public void command(String line) throws Exception {
        command(line.split(" "), line);
        system();
    }

    static void copy(File from, File to) throws IOException {
        if (!from.isDirectory()) return;
        to.mkdirs();
        for (File f : from.listFiles())
            if (f.isFile()) Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    void command(String[] w, String line) throws Exception {
        switch (w[0]) {
            case "tap":
                touch(f(w[1]), f(w[2]), f(w[1]), f(w[2]));
                break;
            case "drag":
                touch(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
                break;
            case "back":
                key(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                key(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "type":
                Dialog dialog = showingDialog();
                // Sets the dialog's txtName field directly, with no keyboard or key events as on a
                // phone, and does nothing when no dialog is showing.
                if (dialog != null) ((EditText) dialog.findViewById(com.willy.baibots.R.id.txtName)).setText(line.substring(5));
                break;
            case "wait":
                long end = SystemClock.uptimeMillis() + Long.parseLong(w[1]);
                while (SystemClock.uptimeMillis() < end) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                    follow();
                }
                break;
            case "shot":
                shot(w[1]);
                break;
            case "allow":
            case "deny":
                answerPermission(w[0].equals("allow"));
                break;
            case "account":
                GoogleSignIn.account = new GoogleSignInAccount(w[1], line.substring(line.indexOf(w[2], 8 + w[1].length())));
                break;
            default:
                System.out.println("unknown command");
        }
    }

    static float f(String s) {
        return Float.parseFloat(s);
    }

    Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    void touch(float x1, float y1, float x2, float y2) {
        Dialog dialog = showingDialog();
        float dx = 0, dy = 0;
        if (dialog != null) {
            View decor = controller.get().getWindow().getDecorView(), dialogDecor = dialog.getWindow().getDecorView();
            dx = (decor.getWidth() - dialogDecor.getWidth()) / 2f;
            dy = (decor.getHeight() - dialogDecor.getHeight()) / 2f;
        }
        long t = SystemClock.uptimeMillis();
        motion(dialog, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1 - dx, y1 - dy, 0));
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            motion(dialog, MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10 - dx, y1 + (y2 - y1) * i / 10 - dy, 0));
        }
        motion(dialog, MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x2 - dx, y2 - dy, 0));
    }

    void motion(Dialog dialog, MotionEvent event) {
        if (dialog != null) dialog.dispatchTouchEvent(event);
        else controller.get().dispatchTouchEvent(event);
    }

    void key(KeyEvent event) {
        Dialog dialog = showingDialog();
        if (dialog != null) dialog.dispatchKeyEvent(event);
        else controller.get().dispatchKeyEvent(event);
    }

    void answerPermission(boolean allow) {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = controller.get();
        if (shadowOf(activity).getLastRequestedPermission() == null) {
            System.out.println("no permission request");
            return;
        }
        String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        if (allow) shadowOf(app).grantPermissions(permissions);
        else shadowOf(app).denyPermissions(permissions);
        int[] results = new int[permissions.length];
        for (int i = 0; i < results.length; i++)
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The answer goes straight to the activity's callback, one result per requested
        // permission, where Android would first show its own permission dialog.
        activity.onRequestPermissionsResult(code, permissions, results);
    }

    void shot(String file) throws Exception {
        View decor = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View dialogDecor = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shot: " + file);
    }

    /**
     * The system's part after each command: run what is posted, follow started activities, show
     * toasts.
     */
    void system() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    void follow() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents without an explicit component are skipped here, while Android would resolve
            // them to a matching activity.
            if (intent.getComponent() == null) continue;
            try {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // As Android does: the old screen pauses before the new one starts.
                ActivityController<? extends Activity> old = controller.pause();
                controller = Robolectric.buildActivity(cls, intent).setup();
                old.stop();
                if (old.get().isFinishing()) old.destroy();
                System.out.println("screen: " + cls.getSimpleName() + (controller.get().isFinishing() ? " (finished)" : ""));
            } catch (ClassNotFoundException e) {
                System.out.println("not an activity: " + intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
