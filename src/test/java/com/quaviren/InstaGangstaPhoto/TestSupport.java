/*
 * Builds the screens as the app reaches them and drives Robolectric's paused main looper for the
 * tests. openStartScreen launches the splash against a ConfigServer and builds the start screen
 * from the intent the splash fires. openEditor skips the start screen: it writes a photo file and
 * passes it with the extras a gallery pick by path produces. findAll and findText walk a view
 * tree, and touch makes multi-pointer MotionEvents to dispatch to views.
 */
package com.quaviren.InstaGangstaPhoto;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.ConfigServer;

/**
 * Shared steps of the tests: opening the screens as the app joins them, and finding views.
 */
public final class TestSupport {

    public static gangstaSplashActivity openStartScreen(ConfigServer server) throws Exception {
        // Waits up to the launcher's 20-second limit for the splash to start its next screen, then
        // creates, starts and resumes that screen from the intent.
        return Robolectric.buildActivity(gangstaSplashActivity.class,
                AppLauncher.awaitNextScreen(AppLauncher.launchSplash(server))).setup().get();
    }

    /**
     * Opens the editor as the start screen does with a gallery path, on a photo of one colour.
     */
    public static gangstaMainActivity openEditor(int width, int height, int color) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        // Rewritten on each call in the app's cache directory; the editor gets its path as "uri"
        // with realPath true.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), gangstaMainActivity.class)
                .putExtra("uri", file.getPath()).putExtra("realPath", true);
        gangstaMainActivity editor = Robolectric.buildActivity(gangstaMainActivity.class, intent).setup().get();
        // Runs the work the editor posted during setup, so its views hold the photo before the
        // test reads them.
        idle();
        return editor;
    }

    public static void idle() {
        // Runs each task already due on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper while background threads work, until the condition holds.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one that already holds returns at once.
        // Otherwise the looper is idled and the thread sleeps 20 ms, failing after about 20
        // seconds.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
        }
    }

    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first, root before its children, so the list includes root itself when it matches.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * The TextView (or Button) under root showing exactly this text, or null.
     */
    public static TextView findText(View root, String text) {
        for (TextView view : findAll(root, TextView.class)) {
            // An exact, case-sensitive match on the shown text; buttons qualify because they are
            // TextView subclasses.
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /**
     * A touch event with one pointer per x, y pair, for the action given.
     */
    public static MotionEvent touch(int action, float... xy) {
        // Values are read as x, y pairs; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids run 0, 1 and so on in argument order, matching the pointer index a
            // caller encodes in the action.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = android.os.SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta state, button state, device, edge flags,
        // source and flags are all 0, and x and y precision are 1.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
