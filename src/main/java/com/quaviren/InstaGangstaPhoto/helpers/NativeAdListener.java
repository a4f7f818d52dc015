package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Same behaviour as BannerAdListener. onAdLoaded() reveals the container, and a failed load
 * leaves it as it was with no fallback.
 */
final class NativeAdListener extends AdListener {
    final NativeExpressAdView adContainer;

    NativeAdListener(NativeExpressAdView adContainer) {
        this.adContainer=adContainer;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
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
}
