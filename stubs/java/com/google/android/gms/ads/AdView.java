// Stand-in for the Google Mobile Ads SDK's banner ad view: an empty View that keeps its unit id,
// size and listener; every load answers "no fill", so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Always answers no fill, unlike the library.
        NoFill.answer(() -> adListener);
    }
}
