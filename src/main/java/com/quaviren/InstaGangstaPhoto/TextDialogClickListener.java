/*
 * Opens the dialog where the user types the text for a text sticker. It first hides the sticker
 * strip and grid and clears isBlurred, so the next tap on the sticker button opens the strip
 * again. The dialog's edit field, font spinner and colour button are stored on the activity, where
 * TextOkClickListener and ColorPickCallback read or change them. This instance is passed to each
 * child listener so they can reach the activity.
 */
package com.quaviren.InstaGangstaPhoto;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

class TextDialogClickListener implements View.OnClickListener {

    final gangstaMainActivity activity;

    TextDialogClickListener(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }
    @Override
    public void onClick(View view) {
        activity.isBlurred=false;
        activity.gridView.setVisibility(View.GONE);

        activity.recyclerView.setVisibility(View.GONE);


        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        // Removes the opaque gray background
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.gangstatext_custom_dialog);

        // Back presses and outside taps do not close the dialog. The cancel button and the timer
        // started by OK dismiss it.
        dialog.setCancelable(false);
        activity.editText = (EditText) dialog.findViewById(R.id.et_view);
        dialog.setTitle("Text Appearance");


        dialog.show();

        activity.spinner = (Spinner) dialog.findViewById(R.id.spinner_text_style);
        activity.backButton = (ImageButton) dialog.findViewById(R.id.ibtn_color_text);

        FontSpinnerAdapter adb = new FontSpinnerAdapter(activity, activity, R.layout.gangstaspinner_row, activity.fontFiles);

        activity.spinner.setAdapter(adb);
        activity.spinner.setOnItemSelectedListener(new TextStyleSelectedListener(this));
        // The colour button starts out showing the stored accent colour, the same value
        // TextOkClickListener uses for the text.
        activity.backButton.setBackgroundColor(activity.application.getAccentColor());
        activity.backButton.setOnClickListener(new TextColorClickListener(this));
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_cancel);

        dialogButton.setOnClickListener(new DialogCancelClickListener(this, dialog));

        Button textOkButton = (Button) dialog.findViewById(R.id.btn_ok);

        textOkButton.setOnClickListener(new TextOkClickListener(this, dialog));


    }
}
