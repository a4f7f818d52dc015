/*
 * Sets up the interstitial on the application context, then starts gangstaSplashActivity and
 * finishes the given SplashActivity, so AdLoader's interstitial exists before later screens run.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;

import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;

class StartMainRunnable implements Runnable
{

    final SplashActivity activity;
    StartMainRunnable(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        AdLoader.initInterstitial(activity.getApplicationContext());
        Intent i = new Intent(activity, gangstaSplashActivity.class);
        activity.startActivity(i);

        // close this activity
        activity.finish();
    }
}
