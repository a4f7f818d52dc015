// Stand-in for the Google Mobile Ads SDK's interstitial ad: keeps its unit id and listener;
// every load answers "no fill", so it is never loaded and never shows anything.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    public static k last;
    public static int loadCount;
    public static int showCount;

    public String adUnitId;
    public AdListener adListener;

    public k(Context context) {
        last = this;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(e request) {
        loadCount++;
        NoFill.answer(() -> adListener);
    }

    public boolean a() {
        return false;
    }

    public void b() {
        showCount++;
    }
}
