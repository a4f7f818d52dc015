/*
 * Click handler that only cancels BaseActivity's update dialog, without opening the update link.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final BaseActivity activity;

    DismissDialogListener(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.cancel();
    }
}
