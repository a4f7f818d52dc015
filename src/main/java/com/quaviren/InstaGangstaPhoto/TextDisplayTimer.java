/*
 * One-second countdown started by OK in the text dialog. It does nothing on each tick. When it
 * finishes, it captures the prepared TextView's drawing cache, adds that bitmap as a sticker and
 * dismisses the dialog.
 */
package com.quaviren.InstaGangstaPhoto;

import android.os.CountDownTimer;
import android.view.View;

class TextDisplayTimer extends CountDownTimer {

    final TextOkClickListener parentListener;

    TextDisplayTimer(TextOkClickListener textOkClickListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parentListener=textOkClickListener;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {


        // Caching was disabled when the view was added to the layout, so it is enabled and built
        // here before getDrawingCache is read.
        parentListener.dialogListener.activity.titleText.setDrawingCacheEnabled(true);
        parentListener.dialogListener.activity.titleText.buildDrawingCache();

        gangstaMainActivity.stickerView.setVisibility(View.VISIBLE);
        gangstaMainActivity.stickerView.addSticker((parentListener.dialogListener.activity.titleText.getDrawingCache()), null);

        parentListener.dialog.dismiss();

    }
}
