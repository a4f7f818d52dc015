/*
 * Passes a tap on the text dialog's colour button to the activity's showChoiceDialog, reaching the
 * activity through the dialog listener.
 */
package com.quaviren.InstaGangstaPhoto;

import android.view.View;

class TextColorClickListener implements View.OnClickListener {

    final TextDialogClickListener dialogListener;

    TextColorClickListener(TextDialogClickListener textDialogClickListener) {
        this.dialogListener = textDialogClickListener;
    }
    @Override
    public void onClick(View view) {
        dialogListener.activity.showChoiceDialog();
    }
}
