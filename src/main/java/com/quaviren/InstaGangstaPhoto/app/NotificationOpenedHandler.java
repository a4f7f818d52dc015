/*
 * Handles taps on OneSignal notifications by logging two things: a "customkey" string from the
 * payload's additional data when it is present, and the action button id when the open came from a
 * button. The PhotoEditorApplication passed in is kept in a field.
 */
package com.quaviren.InstaGangstaPhoto.app;

import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    final PhotoEditorApplication application;

    NotificationOpenedHandler(PhotoEditorApplication photoEditorApplication) {
        this.application = photoEditorApplication;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType actionType = result.action.type;


        JSONObject data = result.notification.payload.additionalData;
        String customKey = null;

        if (data != null) {
            // With the null fallback, a missing key leaves customKey null, so the log below is
            // skipped.
            customKey = data.optString("customkey", null);

            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }

    }
}
