// Stand-in for the Google Mobile Ads SDK's ad size: a width and height in dp; g.g is the
// 320x50 banner size.
package com.google.android.gms.ads;

public class g {
    public static final g g = new g(320, 50);

    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
