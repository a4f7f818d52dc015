package com.quaviren.InstaGangstaPhoto;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CaptureClickListener implements View.OnClickListener {

    final gangstaSplashActivity activity;

    CaptureClickListener(gangstaSplashActivity gangstaSplashActivity) {
        this.activity = gangstaSplashActivity;
    }

    /**
     * Asks the camera for a photo; the result comes back to onActivityResult with request code 1.
     */
    @Override
    public void onClick(View view) {
        // Code 1 is how onActivityResult tells a camera result from a gallery pick, which uses 2.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
    }
}
