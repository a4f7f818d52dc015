// Stand-in for OneSignal's notification-opened result: a is the notification (its payload d
// holds the additional data d), b the action (type a, button id b). All fields are public and
// pre-filled so a test can build one.
package com.onesignal;

import org.json.JSONObject;

public class aj {
    public Notification a = new Notification();
    public Action b = new Action();

    public static class Notification {
        public Payload d = new Payload();
    }

    public static class Payload {
        public JSONObject d;
    }

    public static class Action {
        public ai a = ai.Opened;
        public String b;
    }
}
