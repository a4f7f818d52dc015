/*
 * Closes the text dialog without adding anything. The dialog is built non-cancelable, so back
 * presses and outside taps do not close it.
 */
package com.quaviren.InstaGangstaPhoto;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {


    final TextDialogClickListener dialogListener;
    final Dialog dialog;


    DialogCancelClickListener(TextDialogClickListener textDialogClickListener, Dialog dialog) {
        this.dialogListener = textDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
