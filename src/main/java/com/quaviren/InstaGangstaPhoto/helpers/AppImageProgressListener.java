package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

/**
 * Progress reports are ignored because the body is empty.
 */
class AppImageProgressListener implements com.b.a.b.f.b {
    final AppListAdapter adapter;

    AppImageProgressListener(AppListAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void a(String s, View view, int current, int total) {

    }
}
