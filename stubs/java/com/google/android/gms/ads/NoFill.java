// Part of the Google Mobile Ads stand-in: every load answers "no fill" (error code 3) on the
// main thread, to whichever listener the ad has when the answer runs.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    interface ListenerSource {
        AdListener listener();
    }

    static void answer(final ListenerSource source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    private NoFill() {
    }
}
