/*
 * Handles both ChoiceDialog buttons: No dismisses the dialog, and Yes passes the wheel's current
 * color to the dialog's listener.
 */
package com.quaviren.InstaGangstaPhoto.colorpicker;

import android.content.DialogInterface;

class ButtonClickListener implements DialogInterface.OnClickListener {
    final ChoiceDialog dialog;

    ButtonClickListener(ChoiceDialog choiceDialog) {
        dialog = choiceDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {

            case DialogInterface.BUTTON_NEGATIVE:
                // Here dialog is the DialogInterface parameter, which shadows the ChoiceDialog
                // field used in the positive branch.
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                this.dialog.listener.onColorSelected(
                        this.dialog.colorWheel.getColor());
                break;
        }
    }
}
