// Stand-in for the StartApp SDK's interstitial ad: showAd shows nothing, it only counts calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static int showAdCalls;

    public static void showAd(Context context) {
        showAdCalls++;
    }
}
