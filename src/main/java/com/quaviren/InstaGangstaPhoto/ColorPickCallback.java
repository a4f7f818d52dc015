/*
 * Takes a colour chosen in the picker, paints the text-colour button with it and stores it as the
 * application's accent colour. TextOkClickListener later uses that colour for the text.
 */
package com.quaviren.InstaGangstaPhoto;

import com.quaviren.InstaGangstaPhoto.colorpicker.ColorSelectedListener;

class ColorPickCallback implements ColorSelectedListener {

    final gangstaMainActivity activity;

    ColorPickCallback(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }
    @Override
    public void onColorSelected(int pickerColor) {

        activity.backButton.setBackgroundColor(pickerColor);
        activity.application.setAccentColor(pickerColor);

    }
}
