package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaviren.InstaGangstaPhoto.R;

/**
 * Static ad holders. Each init call creates a new view and adds it to the given container.
 */
public class AdLoader
{
    static com.google.android.gms.ads.h bannerAd;
    public static com.google.android.gms.ads.k interstitialAd;

    /**
     * initInterstitial must have run first, or interstitialAd is still null.
     */
    public static void showInterstitialIfLoaded()
    {
        if (interstitialAd.a())
        {
            interstitialAd.b();
        }
    }

    public static void initInterstitial(Context appContext)
    {
        interstitialAd = new com.google.android.gms.ads.k(appContext);
        interstitialAd.a(AdConfig.admobFullId);
        interstitialAd.a(new StartAppFallbackListener(appContext));

        requestInterstitial();
    }

    public static void initBanner(Context appContext, View rootView)
    {
        RelativeLayout rl_admob =
                (RelativeLayout) rootView.findViewById(R.id.admobViewContainer);

        bannerAd = new com.google.android.gms.ads.h(appContext);
        bannerAd.setAdUnitId(AdConfig.admobBannerId);
        bannerAd.setAdSize(com.google.android.gms.ads.g.g);
        rl_admob.addView(bannerAd);
        // The view is added hidden (GONE), so it takes no space until made visible.
        bannerAd.setVisibility(View.GONE);

        bannerAd.a(new com.google.android.gms.ads.f().b("2CCA0D3B9A461DC8AF80172FC0D9735D").a());

        bannerAd.setAdListener(new BannerFallbackListener(appContext,rootView));
    }

    public static void initLargeBanner(Context appContext,View rootView, int parentId)
    {
        // parentId must name a RelativeLayout inside rootView. Otherwise the cast or addView
        // throws.
        RelativeLayout rlAdmob = (RelativeLayout) rootView.findViewById(parentId);

        com.google.android.gms.ads.n admobAdView = new com.google.android.gms.ads.n(appContext);
        admobAdView.setAdUnitId(AdConfig.admobNativeId);
        admobAdView.setAdSize(new com.google.android.gms.ads.g(360,132));
        rlAdmob.addView(admobAdView);
        admobAdView.setVisibility(View.GONE);

        admobAdView.a(new com.google.android.gms.ads.f()
                .b("2CCA0D3B9A461DC8AF80172FC0D9735D").a());


        admobAdView.setAdListener(new BannerAdListener(admobAdView));
    }

    public static void requestInterstitial()
    {
        // Starts a new request on the existing object, so initInterstitial must have run first.
        interstitialAd.a(new com.google.android.gms.ads.f().a());
    }

    public static void initSmallBanner(Context appContext, View rootView, int parentId)
    {
        RelativeLayout rlAdmob = (RelativeLayout) rootView.findViewById(parentId);

        com.google.android.gms.ads.n admobAdView = new com.google.android.gms.ads.n(appContext);
        admobAdView.setAdUnitId(AdConfig.admobSmallNativeId);
        admobAdView.setAdSize(new com.google.android.gms.ads.g(360,80));
        rlAdmob.addView(admobAdView);
        admobAdView.setVisibility(View.GONE);

        admobAdView.a(new com.google.android.gms.ads.f()
                .b("11682B72E1C75873033B4F4D6F2148E2").a());

        admobAdView.setAdListener(new NativeAdListener(admobAdView));
    }

}
