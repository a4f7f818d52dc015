package com.quaviren.InstaGangstaPhoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.helpers.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.ConfigServer;

/**
 * Starts the app with Robolectric as its host, as Android would from the launcher: the config
 * server stand-in serves the remote config, the splash loads it and opens the start screen. Each
 * screen reached is printed and drawn into target/screens. Run it with
 * mvn test -Dtest=AppLauncher; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 is passed, so every URL comes from server.url and no fixed port is assumed.
        ConfigServer server = ConfigServer.start(new File("stubs/server"), 0);
        try {
            Activity splash = launchSplash(server);
            show(splash);
            // Built from the splash's own next intent, so the start screen gets whatever extras
            // the splash put on it.
            show(Robolectric.buildActivity(gangstaSplashActivity.class, awaitNextScreen(splash)).setup().get());
        } finally {
            // In finally so that a failed wait or drawing error still stops the server.
            server.stop();
        }
    }

    /**
     * Points the app's settings at the config server stand-in and starts the launcher activity.
     */
    public static SplashActivity launchSplash(ConfigServer server) {
        // commit, not apply, so the URLs are stored before the splash is built and starts loading.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("config_url", server.url("MusicAppAcc/GangsterPhoto.json"))
                .putString("apps_url", server.url("MusicAppAcc/MusicPlayerAppAcc.json"))
                .commit();
        // The same action and category Android uses from the home screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /**
     * Runs the main looper while background work goes on, until the screen starts another.
     */
    public static Intent awaitNextScreen(Activity screen) throws InterruptedException {
        // Idling delivers what background work posted to the main thread; the 50 ms sleep lets
        // worker threads run; this gives up after 20 s.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " opened no other screen");
    }

    private static void show(Activity screen) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        // setup() has laid the window out; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first run and does nothing after.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + screen.getClass().getName() + " -> " + file);
    }
}
