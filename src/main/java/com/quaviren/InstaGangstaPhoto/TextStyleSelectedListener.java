/*
 * Stores the font spinner's selected position in the application's state, where
 * TextOkClickListener reads it as the index into fontFiles. When nothing is selected, the last
 * stored value is kept.
 */
package com.quaviren.InstaGangstaPhoto;

import android.view.View;
import android.widget.AdapterView;

class TextStyleSelectedListener implements AdapterView.OnItemSelectedListener {

    final TextDialogClickListener dialogListener;

    TextStyleSelectedListener(TextDialogClickListener textDialogClickListener) {
        this.dialogListener = textDialogClickListener;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

        dialogListener.activity.application.setState(pos);


    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
