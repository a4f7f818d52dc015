/*
 * Holds ad network settings as mutable static fields. They start as placeholders, ConfigLoadTask
 * overwrites them from the downloaded config, and the SDK setup code reads them. An instance wraps
 * a Context only to report whether a network is connected.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdConfig {

    public static String admobAppId = "YOUR_ADMOB_APP_ID";
    public static String admobBannerId = "YOUR_ADMOB_BANNER_ID";
    public static String admobFullId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String admobNativeId = "YOUR_ADMOB_NATIVE_ID";
    public static String admobSmallNativeId = "ca-app-123123123123/123123123";

    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String facebookBannerId = "YOUR_FACEBOOK_BANNER_ID";
    public static String facebookFullId = "YOUR_FACEBOOK_INTERSTITIAL_ID";

    public static String startAppDevId = "YOUR_STARTAPP_DEV_ID";
    public static String startAppAppId = "YOUR_STARTAPP_APP_ID";

    /**
     * adsCount, adsEnabled and adsVisaVersa are overwritten from the config, but no shown code
     * sets adsStyle, so it keeps this default.
     */
    public static int adsCount = 1;
    public static boolean adsEnabled = true;
    public static int adsStyle = 1;
    public static boolean adsVisaVersa = true;
    Context context = null;

    public AdConfig(Context appContext) {
        this.context = appContext;
    }

    /**
     * Walks every network the ConnectivityManager reports and returns true at the first one in the
     * CONNECTED state. A null manager, a null array or no connected entry yields false.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo netInfo[] = cm.getAllNetworkInfo();
            if (netInfo != null)
            for (int i = 0; i < netInfo.length; i++) {
                if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
