package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * onAdLoaded() delegates to AdLoader.showInterstitialIfLoaded. A failed load shows a StartApp
 * interstitial instead.
 */
final class StartAppFallbackListener extends AdListener {
    final Context context;

    StartAppFallbackListener(Context context){
        this.context=context;
    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
    @Override
    public void onAdLoaded() {
        AdLoader.showInterstitialIfLoaded();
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
        // The error code is not inspected, so every failure triggers the fallback.
        StartAppHelper.showInterstitial(context);
    }
}
