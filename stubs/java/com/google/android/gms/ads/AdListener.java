// Stand-in for the Google Mobile Ads SDK's ad listener: every callback does nothing.
// onAdFailedToLoad gets an error code (3 is "no fill").
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
