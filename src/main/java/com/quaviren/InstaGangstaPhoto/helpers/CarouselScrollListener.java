package com.quaviren.InstaGangstaPhoto.helpers;

/**
 * onRatingSelected has an empty body, so a chosen rating changes nothing here.
 */
class CarouselScrollListener implements ZoomCallback {
    final BaseActivity activity;

    CarouselScrollListener(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRatingSelected(float rating, boolean thresholdCleared) {

    }
}
