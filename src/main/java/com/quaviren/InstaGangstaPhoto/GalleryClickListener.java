package com.quaviren.InstaGangstaPhoto;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {

    final gangstaSplashActivity activity;

    GalleryClickListener(gangstaSplashActivity gangstaSplashActivity) {
        this.activity = gangstaSplashActivity;
    }

    /**
     * Asks the gallery for an image; the result comes back to onActivityResult with request code 2.
     */
    @Override
    public void onClick(View view) {
        // Code 2 must stay distinct from the camera's 1, or onActivityResult cannot tell the two
        // results apart.
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
