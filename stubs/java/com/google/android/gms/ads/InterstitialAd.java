// Stand-in for the Google Mobile Ads SDK's interstitial ad: keeps its unit id and listener;
// every load answers "no fill", so it is never loaded and never shows anything.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(() -> adListener);
    }

    public boolean isLoaded() {
        // Never true here; no load succeeds.
        return false;
    }

    public void show() {
    }
}
