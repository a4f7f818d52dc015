// Stand-in for the Google Mobile Ads SDK's ad listener: every callback does nothing.
// b() means "loaded"; onAdFailedToLoad gets an error code (3 is "no fill").
package com.google.android.gms.ads;

public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
