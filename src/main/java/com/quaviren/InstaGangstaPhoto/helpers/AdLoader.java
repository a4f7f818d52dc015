/*
 * Sets up ads through the Google Mobile Ads classes. It creates an interstitial kept in a static
 * field and shown on demand, a standard banner, and native express ads in two sizes. Each banner
 * or native ad is added hidden to a container in the given root view and given its own listener.
 * initInterstitial must run before showInterstitialIfLoaded or requestInterstitial, since both use
 * the static interstitialAd directly.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.quaviren.InstaGangstaPhoto.R;

public class AdLoader
{
    static AdView bannerAd;
    public static InterstitialAd interstitialAd;

    public static void showInterstitialIfLoaded()
    {
        // Does nothing when no ad has finished loading, so it can be called at any point after
        // initInterstitial.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    public static void initInterstitial(Context appContext)
    {
        interstitialAd = new InterstitialAd(appContext);
        interstitialAd.setAdUnitId(AdConfig.admobFullId);
        interstitialAd.setAdListener(new StartAppFallbackListener(appContext));

        // The first load starts right away so an ad can be ready before the first show call.
        requestInterstitial();
    }

    public static void initBanner(Context appContext, View rootView)
    {
        // rootView must contain a RelativeLayout with id admobViewContainer.
        RelativeLayout rl_admob =
                (RelativeLayout) rootView.findViewById(R.id.admobViewContainer);

        bannerAd = new AdView(appContext);
        bannerAd.setAdUnitId(AdConfig.admobBannerId);
        bannerAd.setAdSize(AdSize.BANNER);
        rl_admob.addView(bannerAd);
        // The banner stays GONE here; its listener receives the context and root view to act on
        // the load result.
        bannerAd.setVisibility(View.GONE);

        // The request marks one device as a test device.
        bannerAd.loadAd(new AdRequest.Builder().addTestDevice("2C519F5D6772DB89832AF522831F2A60").build());

        bannerAd.setAdListener(new BannerFallbackListener(appContext,rootView));
    }

    public static void initLargeBanner(Context appContext,View rootView, int parentId)
    {
        RelativeLayout rlAdmob = (RelativeLayout) rootView.findViewById(parentId);

        NativeExpressAdView admobAdView = new NativeExpressAdView(appContext);
        admobAdView.setAdUnitId(AdConfig.admobNativeId);
        // AdSize takes width and height in dp, so this slot is 360 by 132 dp.
        admobAdView.setAdSize(new AdSize(360,132));
        rlAdmob.addView(admobAdView);
        admobAdView.setVisibility(View.GONE);

        admobAdView.loadAd(new AdRequest.Builder()
                .addTestDevice("2C519F5D6772DB89832AF522831F2A60").build());


        admobAdView.setAdListener(new BannerAdListener(admobAdView));
    }

    public static void requestInterstitial()
    {
        // Reuses the single interstitial object with a plain request that names no test device.
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void initSmallBanner(Context appContext, View rootView, int parentId)
    {
        RelativeLayout rlAdmob = (RelativeLayout) rootView.findViewById(parentId);

        NativeExpressAdView admobAdView = new NativeExpressAdView(appContext);
        admobAdView.setAdUnitId(AdConfig.admobSmallNativeId);
        // Same steps as initLargeBanner, but with the smaller unit id, a 360 by 80 dp size,
        // another test device and NativeAdListener.
        admobAdView.setAdSize(new AdSize(360,80));
        rlAdmob.addView(admobAdView);
        admobAdView.setVisibility(View.GONE);

        admobAdView.loadAd(new AdRequest.Builder()
                .addTestDevice("1103FA817371AB69B141C836D4BC4FEF").build());

        admobAdView.setAdListener(new NativeAdListener(admobAdView));
    }

}
