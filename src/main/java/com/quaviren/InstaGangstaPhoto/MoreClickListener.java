/*
 * Click listener that sends an ACTION_VIEW intent for a store search through the splash activity
 * it was given, so the store app opens on top of it and no result comes back.
 */
package com.quaviren.InstaGangstaPhoto;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreClickListener implements View.OnClickListener {

    final gangstaSplashActivity activity;

    MoreClickListener(gangstaSplashActivity gangstaSplashActivity) {
        this.activity = gangstaSplashActivity;
    }

    /**
     * Opens the store's list of the publisher's other apps.
     */
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Quaviren")));
    }
}
