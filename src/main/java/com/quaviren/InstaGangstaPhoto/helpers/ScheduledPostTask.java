/*
 * TimerTask that hands each tick to a Handler, so the runnable runs on the handler's thread rather
 * than on the Timer's background thread.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.os.Handler;

import java.util.TimerTask;

class ScheduledPostTask extends TimerTask {
        final BaseActivity activity;
        final Handler handler;
        final Runnable runnable;

        ScheduledPostTask(BaseActivity activity,Handler handler,Runnable runnable){
            this.activity=activity;
            this.handler=handler;
            this.runnable=runnable;
        }
        @Override
        public void run() {
            handler.post(runnable);
        }
    }
