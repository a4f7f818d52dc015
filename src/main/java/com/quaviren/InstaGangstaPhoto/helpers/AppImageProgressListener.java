/*
 * Progress callback passed to ImageLoader with each logo request; its onProgressUpdate body is
 * empty, so reported byte counts have no effect.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

class AppImageProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final AppListAdapter adapter;

    AppImageProgressListener(AppListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {

    }
}
