/*
 * AdMob banner listener that shows AdLoader.bannerAd once it loads and, when loading fails, puts a
 * StartApp banner in the admobViewContainer layout found inside the given view.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.quaviren.InstaGangstaPhoto.R;

final class BannerFallbackListener extends AdListener {
    final Context context;
    final View container;

    BannerFallbackListener(Context context, View view){
        this.context=context;
        this.container=view;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AdLoader.bannerAd.setVisibility(View.VISIBLE);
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
        // The error code is not checked, so every failure falls back. The given view must contain
        // a RelativeLayout with this id, because showBanner casts to that type.
        StartAppHelper.showBanner(context,container,R.id.admobViewContainer);
    }
}
