/*
 * Receives load start, failure and completion for the images that ImagePagerAdapter shows; each
 * hook leaves the display to the loader's options and adds nothing.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImagePagerAdapter adapter;

    ImageLoadListener(ImagePagerAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override public void onLoadingStarted(String imageUri, View view) {
    }

    @Override public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }
}
