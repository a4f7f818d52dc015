// Stand-in for the Google Mobile Ads SDK's interstitial ad: keeps its unit id and listener;
// every load answers "no fill", so it is never loaded and never shows anything.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    public String adUnitId;
    public AdListener adListener;

    public k(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(e request) {
        NoFill.answer(() -> adListener);
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
