/*
 * Dialog button handler that, for whichever button was pressed, opens gangstaSplashActivity and
 * finishes the given SplashActivity, so back navigation does not return to it.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.DialogInterface;
import android.content.Intent;

import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;

class StartMainClickListener implements DialogInterface.OnClickListener
{
    final SplashActivity activity;

    StartMainClickListener(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Open the start activity and close this one
        Intent intent = new Intent(activity, gangstaSplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
