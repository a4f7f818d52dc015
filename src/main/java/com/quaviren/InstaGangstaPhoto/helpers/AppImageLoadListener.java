package com.quaviren.InstaGangstaPhoto.helpers;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All three overrides have empty bodies, so load results do not change the row.
 */
class AppImageLoadListener extends com.b.a.b.f.c {
        final AppListAdapter adapter;

    AppImageLoadListener(AppListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
        public void a(String imageUri, View view, Bitmap loadedImage) {

        }

        @Override
        public void a(String imageUri, View view, com.b.a.b.a.b failReason) {

        }

        @Override
        public void a(String imageUri, View view) {

        }
    }
