package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

class ImageLoadProgressListener implements com.b.a.b.f.b {
    final ImagePagerAdapter adapter;

    ImageLoadProgressListener(ImagePagerAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * Progress updates are ignored; current and total go unused.
     */
    @Override public void a(String imageUri, View view, int current, int total) {
    }
}
