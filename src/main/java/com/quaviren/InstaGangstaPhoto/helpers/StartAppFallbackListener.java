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
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // The failure code i is not inspected, so every failure triggers the fallback.
        StartAppHelper.showInterstitial(context);
    }
}
