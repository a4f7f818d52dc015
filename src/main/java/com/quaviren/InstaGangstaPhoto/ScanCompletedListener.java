/*
 * Callback for a media scan: when the scanner finishes a file, it writes the file's path and the
 * content Uri it was handed to the log under the ExternalStorage tag.
 */
package com.quaviren.InstaGangstaPhoto;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    final SaveImageClickListener saveListener;

    ScanCompletedListener(SaveImageClickListener saveImageClickListener) {
        this.saveListener = saveImageClickListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        // The Uri is null when the scan failed, and string concatenation then prints it as null.
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
