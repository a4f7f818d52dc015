// Stand-in for the Google Mobile Ads SDK's banner ad view: an empty View that keeps its unit id,
// size and listener; every load answers "no fill", so nothing is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class h extends View {
    public String adUnitId;
    public g adSize;
    public AdListener adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(e request) {
        NoFill.answer(() -> adListener);
    }
}
