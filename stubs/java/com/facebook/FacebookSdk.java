// Stand-in for the Facebook SDK's entry point: keeps the application id and marks the SDK
// initialised; nothing else.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static String applicationId;
    public static boolean initialized;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    /**
     * Context is ignored; only the flag is set.
     */
    public static void sdkInitialize(Context context) {
        initialized = true;
    }
}
