package com.quaviren.InstaGangstaPhoto.helpers;

public interface ZoomCallback
{
    /**
     * Called with the chosen rating and whether it reached the dialog's threshold.
     */
    void onRatingSelected(float rating, boolean thresholdCleared);
}
