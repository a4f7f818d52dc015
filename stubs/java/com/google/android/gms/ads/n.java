// Stand-in for the Google Mobile Ads SDK's native express ad view: like the banner view h, an
// empty View whose every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class n extends h {
    public n(Context context) {
        super(context);
    }
}
