/*
 * Click handler on the exit screen that returns to gangstaSplashActivity instead of leaving the
 * app.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;

class ExitToStartListener implements View.OnClickListener {
    final ExitActivity exitActivity;
    final ExitActivity activity;

    ExitToStartListener(ExitActivity activity, ExitActivity exitActivity){
        this.activity=activity;
        this.exitActivity=exitActivity;
    }

    @Override
    public void onClick(View v) {
        Intent startIntent = new Intent(exitActivity.getApplicationContext(), gangstaSplashActivity.class);
        // CLEAR_TOP reuses an existing gangstaSplashActivity in the task and removes the activities
        // above it.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish() only schedules this activity to close, so startActivity still launches from
        // this context after it.
        exitActivity.finish();
        exitActivity.startActivity(startIntent);
    }
}
