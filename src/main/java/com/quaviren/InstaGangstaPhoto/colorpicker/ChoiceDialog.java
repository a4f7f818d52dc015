/*
 * AlertDialog that hosts a ColorWheelView preset to the given color. Its Yes and No buttons both
 * go to one ButtonClickListener, which reads this dialog's colorWheel and listener at click time.
 */
package com.quaviren.InstaGangstaPhoto.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

public class ChoiceDialog extends AlertDialog {


    /**
     * Created in a field initializer, so it receives this before the constructor body runs; it
     * reads listener and colorWheel only on a click, after both are set.
     */
    private DialogInterface.OnClickListener buttonListener = new ButtonClickListener(this);
    final ColorSelectedListener listener;


    public ChoiceDialog(Context context, int color, ColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams buttonLayoutParams;
        // The wheel fills the layout, and ColorWheelView then measures itself as a square of the
        // smaller side.
        buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        colorWheel = new ColorWheelView(context);
        colorWheel.setColor(color);
        layout.addView(colorWheel, buttonLayoutParams);


        // Both buttons share one listener, which tells them apart by its which argument.
        setButton(DialogInterface.BUTTON_POSITIVE, "Yes", buttonListener);
        setButton(DialogInterface.BUTTON_NEGATIVE, "No", buttonListener);

        setView(layout);
    }

    /**
     * Package-private so that ButtonClickListener can read the chosen color when Yes is pressed.
     */
    ColorWheelView colorWheel;
}
