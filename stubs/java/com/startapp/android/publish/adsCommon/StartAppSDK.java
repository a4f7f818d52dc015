// Stand-in for the StartApp SDK's initialiser: only keeps the developer and app ids.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String devId;
    public static String appId;

    public static void init(Context context, String devId, String appId) {
        StartAppSDK.devId = devId;
        StartAppSDK.appId = appId;
    }
}
