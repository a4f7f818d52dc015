/*
 * Saves the edited picture as a JPEG on external storage. It takes a snapshot from the frame
 * layout's drawing cache and merges the stickers onto it when any exist. It then writes the file
 * into a folder it creates if needed, asks the media scanner to index it and reports the result in
 * a snackbar. If the write fails, the partly written file is deleted and a failure message is
 * shown instead.
 */
package com.quaviren.InstaGangstaPhoto;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.app.PhotoEditorApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

class SaveImageClickListener implements View.OnClickListener {

    final gangstaMainActivity activity;

    SaveImageClickListener(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }


    @Override
    public void onClick(View view) {


                PhotoEditorApplication.getInstance().trackEvent("Event Tracking", "Save button clicked", "Save operation");
                if (activity.isOnline()) {
                }
                activity.frameLayout.setDrawingCacheEnabled(true);
                // The drawing cache holds the frame only once caching is enabled on the line
                // above. This first value is replaced by one of the two branches below.
                Bitmap tempBmp = activity.frameLayout.getDrawingCache();
                // With no stickers placed, the plain snapshot is saved. Otherwise applyStickers
                // returns the snapshot with the stickers drawn on top.
                if (gangstaMainActivity.stickerView.getTotalSize() > 0) {
                    tempBmp = gangstaMainActivity.stickerView.applyStickers(activity.frameLayout.getDrawingCache());
                } else {
                    tempBmp = activity.frameLayout.getDrawingCache();
                }


                try {
                    File dir = new File(Environment.getExternalStorageDirectory() + "/JCMA");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Date currentTime = new Date();
                    // The name records the time to the second as day, month, year, then hour,
                    // minute, second. Two saves within the same second therefore write to the same
                    // file, and the second overwrites the first.
                    SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_HHmmss");
                    String formattedDate = sdf.format(currentTime);

                    final File file = new File(dir.getAbsolutePath(), "Square_" + formattedDate + ".jpg");

                    try {
                        Log.e("path...", "" + file.getAbsolutePath());
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            // Quality 100 is the highest JPEG setting. The finally closes the
                            // stream even when compression throws, and the catch below then
                            // deletes the file.
                            tempBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } finally {
                            out.close();
                        }

                        MediaScannerConnection.scanFile(activity,
                                new String[]{file.toString()}, null, new ScanCompletedListener(this));

                        Snackbar snackbar = Snackbar
                                .make(activity.rootLayout, "Image Saved at: " + Environment.getExternalStorageDirectory()+"/JCMA", Snackbar.LENGTH_SHORT);

                        // Changing background color
                        snackbar.getView().setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));

                        snackbar.show();

                        activity.frameLayout.setDrawingCacheEnabled(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        file.delete();
                        Snackbar.make(activity.rootLayout, "Image not saved", Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

    }


}
