/*
 * Opens SplashActivity.updateAppUrl with a VIEW intent, then cancels the update dialog. If no app
 * can handle the URL, startActivity throws and the dialog stays open.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateClickListener implements View.OnClickListener {
    final BaseActivity activity;

    UpdateClickListener(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(SplashActivity.updateAppUrl)));
        activity.updateDialog.cancel();
    }
}
