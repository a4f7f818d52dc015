package com.quaviren.InstaGangstaPhoto.app;

import android.util.Log;

import com.onesignal.ai;
import com.onesignal.aj;
import com.onesignal.be;

import org.json.JSONObject;

/**
 * Only writes log lines and changes no application state.
 */
class NotificationOpenedHandler implements be {
    final PhotoEditorApplication application;

    NotificationOpenedHandler(PhotoEditorApplication photoEditorApplication) {
        this.application = photoEditorApplication;
    }

    @Override
    public void a(aj result) {
        ai actionType = result.b.a;


        JSONObject data = result.a.d.d;
        String customKey = null;

        // data may be null. optString returns the null fallback when customkey is absent, and then
        // nothing is logged.
        if (data != null) {
            customKey = data.optString("customkey", null);

            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        if (actionType == ai.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
        }

    }
}
