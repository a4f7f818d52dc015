/*
 * Closes the exit screen and sends an "ACTION_CLOSE" broadcast for other receivers. From API 16 it
 * also calls finishAffinity to finish the activities below it in the task, because older releases
 * lack that method.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class ExitAppListener implements View.OnClickListener {
    final ExitActivity exitActivity;
    final ExitActivity activity;

    ExitAppListener(ExitActivity activity, ExitActivity exitActivity) {
        this.activity=activity;
        this.exitActivity=exitActivity;
    }

    @Override
    public void onClick(View v) {
        exitActivity.sendBroadcast(new Intent("ACTION_CLOSE"));
        exitActivity.finish();
        if (Build.VERSION.SDK_INT >= 16)
            exitActivity.finishAffinity();
    }
}
