// Stand-in for Google Analytics' analytics singleton: a(Context) gives the one instance,
// a(trackingId) a new tracker for that id. Nothing is sent anywhere.
package com.google.android.gms.a;

import android.content.Context;

public class h {
    private static h instance;

    private h() {
    }

    public static synchronized h a(Context context) {
        if (instance == null) {
            instance = new h();
        }
        return instance;
    }

    public q a(String trackingId) {
        return new q(trackingId);
    }
}
