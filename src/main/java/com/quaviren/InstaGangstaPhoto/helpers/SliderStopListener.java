package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.DialogInterface;

/**
 * Stops the promotion slider's timer once the new-app dialog is gone.
 */
class SliderStopListener implements DialogInterface.OnDismissListener {
    final BaseActivity activity;

    SliderStopListener(BaseActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling on dismiss, however the dialog closes, keeps the slider timer from outliving
        // it.
        activity.swipeTimer.cancel();
    }
}
