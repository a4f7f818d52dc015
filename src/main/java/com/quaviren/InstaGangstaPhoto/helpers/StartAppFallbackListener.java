package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * b() delegates to AdLoader.showInterstitialIfLoaded. A failed load shows a StartApp interstitial
 * instead.
 */
final class StartAppFallbackListener extends AdListener {
    final Context context;

    StartAppFallbackListener(Context context){
        this.context=context;
    }
    @Override
    public void a() {
        super.a();
    }
    @Override
    public void b() {
        AdLoader.showInterstitialIfLoaded();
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
        // The failure code i is not inspected, so every failure triggers the fallback.
        StartAppHelper.showInterstitial(context);
    }
}
