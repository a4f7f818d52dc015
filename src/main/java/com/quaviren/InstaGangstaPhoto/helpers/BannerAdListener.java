package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * onAdLoaded() makes the supplied container visible. A failed load leaves its visibility
 * unchanged and shows nothing in its place.
 */
final class BannerAdListener extends AdListener {
    final NativeExpressAdView adContainer;

    BannerAdListener(NativeExpressAdView adContainer) {
        this.adContainer=adContainer;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        adContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }
}
