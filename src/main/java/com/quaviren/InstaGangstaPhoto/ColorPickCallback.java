package com.quaviren.InstaGangstaPhoto;

import com.quaviren.InstaGangstaPhoto.colorpicker.OnColorPickedListener;

class ColorPickCallback implements OnColorPickedListener {

    final gangstaMainActivity activity;

    ColorPickCallback(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }
    /**
     * Keeps the color button and the stored text color in step.
     */
    @Override
    public void onColorPicked(int pickerColor) {

        activity.backButton.setBackgroundColor(pickerColor);
        activity.application.setTextColor(pickerColor);

    }
}
