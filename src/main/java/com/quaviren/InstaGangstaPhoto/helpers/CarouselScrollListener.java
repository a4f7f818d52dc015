package com.quaviren.InstaGangstaPhoto.helpers;

/**
 * onZoom has an empty body, so zoom callbacks have no effect.
 */
class CarouselScrollListener implements ZoomCallback {
    final BaseActivity activity;

    CarouselScrollListener(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onZoom(float v, boolean b) {

    }
}
