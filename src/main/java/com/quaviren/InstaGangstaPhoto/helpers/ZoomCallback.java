package com.quaviren.InstaGangstaPhoto.helpers;

public interface ZoomCallback
{
    /**
     * A single-method callback that takes a scale and a boolean flag.
     */
    void onZoom(float scale, boolean jumpImmediately);
}
