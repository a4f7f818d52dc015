// Stand-in for the Google Mobile Ads SDK's native express ad view: like the banner AdView, an
// empty View whose every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
