/*
 * Start screen where the user picks a source picture for the editor. onCreate wires the camera,
 * gallery and more buttons to their listeners. Results come back to onActivityResult. Request code
 * 2 carries a content Uri, and request code 1 carries a Bitmap in the "data" extra. Each opens
 * gangstaMainActivity with the picture under "uri" and a "realPath" flag that says whether that
 * extra is a file path string or a Uri.
 */
package com.quaviren.InstaGangstaPhoto;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.quaviren.InstaGangstaPhoto.helpers.AdLoader;
import com.quaviren.InstaGangstaPhoto.helpers.BaseActivity;
import com.quaviren.InstaGangstaPhoto.helpers.ExitActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class gangstaSplashActivity extends BaseActivity {


    private ImageView cameraButton;
    private ImageView galleryButton;
    private ImageView moreButton;
    private Uri selectedUri;
    int currentMode = 0;

    /**
     * Turns a media Uri into a file path by reading the DATA column of the first row of a content
     * query. The cursor is closed in the finally whether the read returns or throws, and any
     * exception reaches the caller.
     */
    public String getRealPathFromUri(Uri contentUri) {

        Cursor cursor = getContentResolver().query(contentUri, null, null,
                null, null);
        try {
            cursor.moveToFirst();

            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

            return cursor.getString(idx);
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // To make sure the request was successful
        // (we don't want to do anything if they didn't select an image)
        if (resultCode == RESULT_OK) {
            // Request codes other than 1 and 2 match no case and are ignored.
            switch (requestCode) {
                case 2:
                    // Get the Uri of the selected file
                    selectedUri = data.getData();
                    if (selectedUri != null) {
                        Intent sharedImageIntent = new Intent(gangstaSplashActivity.this, gangstaMainActivity.class);
                        // If the path cannot be found, the Uri itself is sent with realPath false,
                        // so the "uri" extra holds either a String path or a Uri.
                        try {
                            sharedImageIntent.putExtra("uri", getRealPathFromUri(selectedUri));
                            sharedImageIntent.putExtra("realPath", true);
                        }catch (Exception e){
                            e.printStackTrace();
                            sharedImageIntent.putExtra("uri", selectedUri);
                            sharedImageIntent.putExtra("realPath", false);
                        }
                        startActivity(sharedImageIntent);
                    } else
                        Log.e("Error", "Error wile fetching image from gallery");
                    break;
                case 1:
                    // The Bitmap is first compressed at JPEG quality 90 into memory. It is then
                    // written in one call to a file at the root of external storage, named by the
                    // current time in milliseconds.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                    File f = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    try {
                        f.createNewFile();
                        FileOutputStream fileOutputStream = new FileOutputStream(f);
                        fileOutputStream.write(bytes.toByteArray());
                        fileOutputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        break;
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // Reached only when the write above succeeded, so the editor opens the saved
                    // file.
                    selectedUri=Uri.fromFile(f);

                    if (selectedUri != null) {
                        Intent sharedImageIntent = new Intent(gangstaSplashActivity.this, gangstaMainActivity.class);
                        try {
                            sharedImageIntent.putExtra("uri", selectedUri);
                            sharedImageIntent.putExtra("realPath", false);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        startActivity(sharedImageIntent);
                    } else
                        Log.e("Error", "Error wile fetching image from gallery");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens ExitActivity instead of finishing this screen.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gangstasplash_activity);
        updateRootView();

        // The startup dialogs and the banner are set up before the buttons are wired.
        showStartupDialogs();

        AdLoader.initBanner(getApplicationContext(), rootView);
        cameraButton = (ImageView) findViewById(R.id.imgCamera);
        galleryButton = (ImageView) findViewById(R.id.imgGallery);
        moreButton = (ImageView) findViewById(R.id.imgMore);

        cameraButton.setOnClickListener(new CaptureClickListener(this));

        moreButton.setOnClickListener(new MoreClickListener(this));

        galleryButton.setOnClickListener(new GalleryClickListener(this));

    }
}
