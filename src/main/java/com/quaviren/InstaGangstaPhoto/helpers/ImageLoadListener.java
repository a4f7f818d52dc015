package com.quaviren.InstaGangstaPhoto.helpers;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All callbacks are empty, so load start, failure and completion cause no action here.
 */
class ImageLoadListener extends com.b.a.b.f.c {
    final ImagePagerAdapter adapter;

    ImageLoadListener(ImagePagerAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override public void a(String imageUri, View view) {
    }

    @Override public void a(String imageUri, View view, com.b.a.b.a.b failReason) {
    }

    @Override public void a(String imageUri, View view, Bitmap loadedImage) {
    }
}
