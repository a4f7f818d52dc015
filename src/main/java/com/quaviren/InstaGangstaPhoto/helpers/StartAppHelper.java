/*
 * Static wrappers around the StartApp SDK: initialisation with the ids from AdConfig, a banner
 * added to a layout, and a full-screen ad.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppHelper {
    public static void initStartApp(Context context){
        // Reads AdConfig when called, so it must run after the config has set the ids, as
        // ConfigLoadTask.onPostExecute does.
        StartAppSDK.init(context, AdConfig.startAppDevId, AdConfig.startAppAppId);
    }
    public static void showBanner(Context context,View view,int layout_id)
    {
        // The view with layout_id must be a RelativeLayout or this cast throws; the banner wraps
        // its content and is centred horizontally.
        RelativeLayout container = (RelativeLayout) view.findViewById(layout_id);
        Banner banner=new Banner(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(banner, lp);
    }
    public static void showInterstitial(Context context){
        StartAppAd.showAd(context);
    }

}
