/*
 * Editor screen. onCreate inflates the layout, looks up the sticker grid, the category list and
 * the sticker layer, and wires the four toolbar buttons to their listeners. It then loads the
 * photo named by the launching intent into a TouchImageView. The photo comes either from a file
 * path or from a content Uri, chosen by a boolean extra.
 */
package com.quaviren.InstaGangstaPhoto;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaviren.InstaGangstaPhoto.app.PhotoEditorApplication;
import com.quaviren.InstaGangstaPhoto.colorpicker.ChoiceDialog;
import com.quaviren.InstaGangstaPhoto.custom.StickerView;
import com.quaviren.InstaGangstaPhoto.custom.TouchImageView;
import com.quaviren.InstaGangstaPhoto.helpers.AdConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: shows the photo of its intent and puts picture and text stickers on it.
 */
public class gangstaMainActivity extends Activity {

    /**
     * Static, so it is shared by every instance, and each onCreate replaces it with the newly
     * inflated view.
     */
    static StickerView stickerView;

    GridView gridView;
    StickerGridAdapter recyclerAdapter;
    RecyclerView recyclerView;
    StickerCategoryAdapter adHelper;
    boolean isBlurred = false;

    PhotoEditorApplication application;
    ImageButton backButton;
    EditText editText;
    Spinner spinner;
    TextView titleText;
    FrameLayout textLayout;
    String[] fontFiles = {"fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif-Italic.ttf",
            "fonts/DejaVuSansMono-BoldOblique.ttf"};

    View rootLayout;
    FrameLayout frameLayout;

    /**
     * The bitmap of an asset file, or null when it cannot be read.
     */
    static Bitmap loadBitmapFromAssets(Context context, String path) {
        // Closing sits in finally, so the stream is closed even when decoding throws. An
        // IOException from open or close lands in the catch, which then returns null even if a
        // bitmap was decoded.
        try {
            InputStream in = context.getAssets().open(path);
            try {
                // decodeStream itself gives null for data it cannot decode, so callers see null in
                // that case too.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e("assets", "Cannot read " + path, e);
            return null;
        }
    }

    boolean isOnline() {
        // A new AdConfig is made on each call, so nothing is cached between checks.
        return new AdConfig(this).isOnline();
    }

    void showChoiceDialog() {
        // The dialog gets the application's accent colour and a callback bound to this activity.
        new ChoiceDialog(this, application.getAccentColor(), new ColorPickCallback(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, which return null
        // without it.
        setContentView(R.layout.gangstamain_activity);
        application = (PhotoEditorApplication) getApplication();

        rootLayout = findViewById(R.id.rootLayout);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        textLayout = (FrameLayout) findViewById(R.id.textLayout);
        gridView = (GridView) findViewById(R.id.gridView);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        stickerView = (StickerView) findViewById(R.id.stickerView);

        findViewById(R.id.btnStickers).setOnClickListener(new StickerToggleClickListener(this));
        findViewById(R.id.btnText).setOnClickListener(new TextDialogClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SaveImageClickListener(this));
        findViewById(R.id.btnHome).setOnClickListener(new SplashReturnClickListener(this));

        // "uri" is a file path when "realPath" is true, and a Uri when it is false.
        TouchImageView photoView = (TouchImageView) findViewById(R.id.photoView);
        // A missing extra counts as false, so the Uri branch is the default; on this branch an
        // undecodable file leaves the view without an image.
        if (getIntent().getBooleanExtra("realPath", false)) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("uri")));
        } else {
            Uri uri = getIntent().getParcelableExtra("uri");
            // Any exception from opening, decoding or closing is logged here, and the view is left
            // without an image instead of onCreate failing.
            try {
                InputStream in = getContentResolver().openInputStream(uri);
                try {
                    photoView.setImageBitmap(BitmapFactory.decodeStream(in));
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                Log.e("Error", "Cannot open " + uri, e);
            }
        }
    }
}
