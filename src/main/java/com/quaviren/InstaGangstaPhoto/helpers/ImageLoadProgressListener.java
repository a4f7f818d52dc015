/*
 * Receives progress counts for each slider image load from ImagePagerAdapter; updates trigger no
 * action here.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

class ImageLoadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ImagePagerAdapter adapter;

    ImageLoadProgressListener(ImagePagerAdapter adapter){
        this.adapter = adapter;
    }

    @Override public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }
}
