package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * b() makes the supplied container visible. A failed load leaves its visibility unchanged and
 * shows nothing in its place.
 */
final class BannerAdListener extends AdListener {
    final com.google.android.gms.ads.n adContainer;

    BannerAdListener(com.google.android.gms.ads.n adContainer) {
        this.adContainer=adContainer;
    }

    @Override
    public void a() {
        super.a();
    }
    @Override
    public void b() {
        super.b();
        adContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void c() {
        super.c();
    }
    @Override
    public void d() {
        super.d();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}
