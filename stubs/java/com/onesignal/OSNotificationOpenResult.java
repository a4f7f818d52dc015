// Stand-in for OneSignal's notification-opened result: the notification (its payload holds the
// additional data) and the action taken. All fields are public and pre-filled so a test can
// build one.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();
    public OSNotificationAction action = new OSNotificationAction();

    public static class OSNotification {
        public OSNotificationPayload payload = new OSNotificationPayload();
    }

    public static class OSNotificationPayload {
        public JSONObject additionalData;
    }
}
