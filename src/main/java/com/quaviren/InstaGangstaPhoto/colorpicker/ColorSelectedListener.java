package com.quaviren.InstaGangstaPhoto.colorpicker;

/**
 * Color arrives as an opaque ARGB int produced by Color.HSVToColor.
 */
public interface ColorSelectedListener {

    /**
     * Callback when a color is selected from the color Dialog
     *
     * @param color the selected color
     */
    void onColorSelected(int color);
}
