// Stand-in for the Google Mobile Ads SDK's entry point: only keeps the app id it was given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
