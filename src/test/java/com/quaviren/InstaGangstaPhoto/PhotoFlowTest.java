/*
 * Drives the start screen's three buttons and the editor's home button through Robolectric,
 * reaching the start screen the way the launcher does. Each photo test clicks a button and checks
 * the request that click starts. It then feeds back a result and builds the editor from the intent
 * that follows, to check the photo it shows. The gallery test serves a PNG through a
 * ContentProvider registered under test.photos, which reaches the file through a static field.
 */
package com.quaviren.InstaGangstaPhoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.*;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {

    /**
     * Static because Robolectric creates the provider instance itself; the gallery test writes
     * this file before it registers the provider.
     */
    static File png;

    // Serves png; query: its path for /path, else null.
    public static class Photos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Only the /path URI answers with a DATA column holding png's path. Every other URI
            // yields null, and the gallery test expects the start screen then to pass the content
            // URI on unchanged.
            if (!uri.getPath().equals("/path")) return null;
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            c.addRow(new Object[]{png.getPath()});
            return c;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Whatever the URI or mode, the same PNG is opened read-only, so any picked URI
            // decodes to the 30x20 picture.
            return ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Each test starts it through start(), and stop() shuts it after that test, so no server
     * outlives a test.
     */
    ConfigServer server;

    @After public void stop() {
        if (server != null) server.stop();
    }

    gangstaSplashActivity start() throws Exception {
        server = ConfigServer.start(new File("stubs/server"), 0);
        return TestSupport.openStartScreen(server);
    }

    // Clicks, checks the request, answers it; returns the screen opened or null.
    static Intent answer(gangstaSplashActivity start, int button, String action, int code, int result, Intent data) {
        start.findViewById(button).performClick();
        IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        assertEquals(code, asked.requestCode);
        // Without this the request intent would still be queued, and getNextStartedActivity below
        // would return it as if it were the editor.
        shadowOf(start).clearNextStartedActivities();
        shadowOf(start).receiveResult(asked.intent, result, data);
        return shadowOf(start).getNextStartedActivity();
    }

    static void assertShows(Intent editor, int width, int height) {
        // Building the editor from the intent and reading the photo view's intrinsic drawable size
        // shows the picture was decoded at its own size.
        assertEquals(gangstaMainActivity.class.getName(), editor.getComponent().getClassName());
        Drawable d = ((ImageView) Robolectric.buildActivity(gangstaMainActivity.class, editor)
                .setup().get().findViewById(R.id.photoView)).getDrawable();
        assertEquals(width, d.getIntrinsicWidth());
        assertEquals(height, d.getIntrinsicHeight());
    }

    @Test
    public void cameraShotIsSavedAndOpensTheEditor() throws Exception {
        gangstaSplashActivity start = start();
        // A cancelled capture with no data opens nothing; the same button is then answered with a
        // 40x30 bitmap in the "data" extra.
        assertNull(answer(start, R.id.imgCamera, MediaStore.ACTION_IMAGE_CAPTURE, 1, Activity.RESULT_CANCELED, null));
        Intent editor = answer(start, R.id.imgCamera, MediaStore.ACTION_IMAGE_CAPTURE, 1, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The editor gets a file URI of the saved shot, placed directly in the external storage
        // directory.
        File file = new File(((Uri) editor.getParcelableExtra("uri")).getPath());
        assertEquals(Environment.getExternalStorageDirectory(), file.getParentFile());
        // The first two bytes must be the JPEG start-of-image marker, so the shot was written as
        // JPEG.
        assertEquals(0xFFD8, new DataInputStream(new FileInputStream(file)).readUnsignedShort());
        assertShows(editor, 40, 30);
        // External storage now points at a plain file, not a directory, so the shot has nowhere to
        // be written, and the click must open no editor.
        File notADir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "not-a-dir");
        notADir.createNewFile();
        ShadowEnvironment.setExternalStorageDirectory(notADir.toPath());
        assertNull(answer(start, R.id.imgCamera, MediaStore.ACTION_IMAGE_CAPTURE, 1, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))));
    }

    @Test
    public void galleryPickOpensTheEditorByUriOrPath() throws Exception {
        png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Photos.class, "test.photos");
        gangstaSplashActivity start = start();
        Uri content = Uri.parse("content://test.photos/pick");
        Intent editor = answer(start, R.id.imgGallery, Intent.ACTION_PICK, 2, Activity.RESULT_OK, new Intent().setData(content));
        // For /pick the provider gives no path, so realPath is false and "uri" carries the content
        // URI itself.
        assertFalse(editor.getBooleanExtra("realPath", true));
        assertEquals(content, editor.getParcelableExtra("uri"));
        assertShows(editor, 30, 20);
        editor = answer(start, R.id.imgGallery, Intent.ACTION_PICK, 2, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.photos/path")));
        // For /path the query yields png's path, so realPath is true and "uri" holds that path as
        // a string; both routes show the same 30x20 picture.
        assertTrue(editor.getBooleanExtra("realPath", false));
        assertEquals(png.getPath(), editor.getStringExtra("uri"));
        assertShows(editor, 30, 20);
    }

    @Test
    public void moreOpensTheStoreSearch() throws Exception {
        gangstaSplashActivity start = start();
        start.findViewById(R.id.imgMore).performClick();
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Quaviren", store.getDataString());
    }

    @Test
    public void homeReturnsToTheStartScreen() throws Exception {
        // The editor opens on a 20x20 photo of colour 0. Home must finish it and restart the start
        // screen with FLAG_ACTIVITY_CLEAR_TOP set, which is checked by masking the flags.
        gangstaMainActivity editor = TestSupport.openEditor(20, 20, 0);
        editor.findViewById(R.id.btnHome).performClick();
        assertTrue(editor.isFinishing());
        Intent home = shadowOf(editor).getNextStartedActivity();
        assertEquals(gangstaSplashActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
