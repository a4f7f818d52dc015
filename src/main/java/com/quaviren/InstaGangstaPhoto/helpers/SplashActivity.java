package com.quaviren.InstaGangstaPhoto.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.quaviren.InstaGangstaPhoto.R;

/**
 * The launcher. Loads the remote config through ConfigLoadTask, which fills the static fields
 * below and then opens the start screen; with no network a dialog says so and opens it instead.
 */
public class SplashActivity extends Activity {

    public static String appVersion;
    public static String updateAppUrl;
    /**
     * A string, not a boolean; it reads "false" until the config sets it.
     */
    public static String newApp = "false";
    public static String newAppName;
    public static String newAppIcon;
    public static String newAppLink;
    public static String newAppText;
    public static int appUser;
    public static String imageUrl1;
    public static String imageUrl2;
    public static String imageUrl3;
    public static String imageUrl4;
    public static String imageUrl5;
    public static Bitmap appIcon;

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        // Offline, the config task never runs, so these fields keep their defaults when the start
        // screen opens.
        if (new AdConfig(this).isOnline()) {
            new ConfigLoadTask(this).execute();
        } else {
            // Not cancelable, so OK is the only way out, and it opens the start screen.
            new AlertDialog.Builder(this)
                    .setMessage("No internet connection. Please check your network settings.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new StartMainClickListener(this))
                    .show();
        }
    }
}
