/*
 * Image-loading callback that AppListAdapter passes to ImageLoader with each app logo request. The
 * started, completed and failed hooks have empty bodies, so the placeholder and error images set
 * in the adapter's display options are all the user sees.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.graphics.Bitmap;
import android.view.View;

class AppImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
        final AppListAdapter adapter;

    AppImageLoadListener(AppListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }
    }
