/*
 * Leaves the editor for the start screen. The editor finishes itself and starts the splash
 * activity with FLAG_ACTIVITY_CLEAR_TOP, so an existing splash instance in the task is brought
 * forward and the activities above it are cleared.
 */
package com.quaviren.InstaGangstaPhoto;

import android.content.Intent;
import android.view.View;

class SplashReturnClickListener implements View.OnClickListener {

    final gangstaMainActivity activity;

    SplashReturnClickListener(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        Intent splashIntent = new Intent(activity, gangstaSplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(splashIntent);

    }
}
