/*
 * Handles OK in the text dialog. It builds a new TextView filled with the typed text, using the
 * accent colour, the font chosen in the spinner and size 60. Blank input shows a snackbar and
 * leaves the dialog open. Otherwise the view is added invisibly to the text layout, and
 * TextDisplayTimer turns it into a sticker a second later.
 */
package com.quaviren.InstaGangstaPhoto;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class TextOkClickListener implements View.OnClickListener {


    final TextDialogClickListener dialogListener;
    final Dialog dialog;


    TextOkClickListener(TextDialogClickListener textDialogClickListener, Dialog dialog) {
        this.dialogListener = textDialogClickListener;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {


        dialogListener.activity.titleText = null;

        dialogListener.activity.titleText = new TextView(dialogListener.activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        dialogListener.activity.titleText.setLayoutParams(layoutParams);
        dialogListener.activity.titleText.setTextColor(dialogListener.activity.application.getAccentColor());
        // The font index is the spinner position saved by TextStyleSelectedListener, and the
        // spinner lists exactly the entries of fontFiles.
        dialogListener.activity.titleText.setTypeface(Typeface.createFromAsset(
                dialogListener.activity.getAssets(),
                dialogListener.activity.fontFiles[dialogListener.activity.application.getState()]));
        dialogListener.activity.titleText.setTextSize(60f);

        String sMessage = dialogListener.activity.editText.getText().toString().trim();
        Log.e("et text", sMessage);
        // The message is trimmed before one space is added on each side, so the check below trims
        // back to the typed text. Input of only spaces gives "  ", which trims to length 0 and
        // shows the snackbar.
        dialogListener.activity.titleText.setText(" "+sMessage+" ");

        if (dialogListener.activity.titleText.getText().toString().trim().length() == 0) {

            Snackbar snackbar = Snackbar
                    .make(dialogListener.activity.rootLayout, "Please Enter Text", Snackbar.LENGTH_SHORT);
            // Changing background color
            snackbar.getView().setBackgroundColor(dialogListener.activity.getResources().getColor(R.color.colorPrimary));

            snackbar.show();


        } else {
            // The TextView is added invisible so it gets laid out; the timer then captures it as a
            // bitmap. OK stays disabled until the dialog closes, so one tap adds one sticker.
            view.setEnabled(false);
            dialogListener.activity.titleText.setVisibility(View.INVISIBLE);
            dialogListener.activity.titleText.setDrawingCacheEnabled(false);
            dialogListener.activity.textLayout.addView(dialogListener.activity.titleText);

            // Both durations are 1000 ms, so onFinish runs about one second after start.
            TextDisplayTimer dialogTimer = new TextDisplayTimer(this, 1000, 1000);
            dialogTimer.start();


        }
    }
}
