package com.willy.baibots;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.willy.baibots.framework.IOFile;
import com.willy.baibots.mainMenuActivity.MainMenuActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.Device;

/**
 * Runs the game from its start under the device stand-in, as a player does.
 */
public abstract class GameTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Device device = new Device();

    /** Starts the game with the storage permission granted and waits for the given screen. */
    protected <T extends Activity> T start(Class<T> screen) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.boot();
        return waitFor(screen);
    }

    /** Starts a game whose tutorial was played already: it opens on the main menu. */
    protected MainMenuActivity startAtMenu() throws Exception {
        IOFile.writeInternalFile(app, "Tutorial.txt", new ArrayList<>(Arrays.asList("TUTORIAL:false\n")));
        return start(MainMenuActivity.class);
    }

    protected void run(String... commands) throws Exception {
        for (String command : commands) device.command(command);
    }

    protected <T extends Activity> T waitFor(Class<T> screen) throws Exception {
        for (int i = 0; i < 300 && !screen.isInstance(device.activity()); i++) device.command("wait 100");
        if (!screen.isInstance(device.activity())) fail("expected " + screen.getSimpleName() + ", showing " + device.activity());
        return screen.cast(device.activity());
    }
}
