/*
 * Click handler for the new-app dialog. It opens SplashActivity.newAppLink, closes the dialog and
 * records the choice in two preference stores.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

class AppLinkClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final SharedPreferences preferences;

    AppLinkClickListener(BaseActivity activity,SharedPreferences preferences){
        this.activity=activity;
        this.preferences=preferences;
    }
    @Override
    public void onClick(View view) {

        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(SplashActivity.newAppLink));
        activity.startActivity(myIntent);

        activity.newAppDialog.cancel();

        // Sets "appnew" in the preferences passed in and saves the link itself under "applink" in
        // the default shared preferences; commit() writes each one synchronously.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("appnew", true);
        editor.commit();

        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(
                activity.getApplication()).edit();
        editor2.putString("applink", SplashActivity.newAppLink);
        editor2.commit();
    }
}
