/*
 * Turns text from the feedback prompt into an email. It builds a body with the feedback plus
 * device details, opens a chooser for a mailto SENDTO intent and sets "rateit" to true in the
 * given preferences.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import com.quaviren.InstaGangstaPhoto.R;

class FeedbackEmailSender implements FeedbackCallback {
    final BaseActivity activity;
    final SharedPreferences preferences;

    FeedbackEmailSender(BaseActivity activity, SharedPreferences preferences){
        this.activity=activity;
        this.preferences=preferences;
    }


    @Override
    public void onFeedback(String feedback){
        String appName = activity.getString(R.string.app_name);
        // The os.version property reports the kernel version, while the build number, API level,
        // device, model and product come from android.os.Build.
        String deviceInfo = "Device Info:\n"
                + " OS Version: "
                + System.getProperty("os.version")
                + "("
                + Build.VERSION.INCREMENTAL
                + ")\n"
                + " OS API Level: "
                + android.os.Build.VERSION.SDK_INT
                + "\n"
                + " Device: "
                + android.os.Build.DEVICE
                + "\n"
                + " Model (and Product): "
                + android.os.Build.MODEL
                + " ("
                + android.os.Build.PRODUCT
                + ")";
        // SENDTO with a mailto URI limits the chooser to email apps. The flag below is saved as
        // soon as startActivity returns, whether or not a message is sent.
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@apps.example", null));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName + "-Feedback");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                feedback + "\n\n" + "_______________________________________"
                        + deviceInfo);
        activity.startActivity(Intent.createChooser(sendIntent,
                "Send email..."));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("rateit", true);
        editor.commit();
    }
}
