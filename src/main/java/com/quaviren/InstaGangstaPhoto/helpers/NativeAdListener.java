package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Same behaviour as BannerAdListener. b() reveals the container, and a failed load leaves it as it
 * was with no fallback.
 */
final class NativeAdListener extends AdListener {
    final com.google.android.gms.ads.n adContainer;

    NativeAdListener(com.google.android.gms.ads.n adContainer) {
        this.adContainer=adContainer;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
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
}
