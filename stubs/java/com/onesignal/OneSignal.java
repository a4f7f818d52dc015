// Stand-in for OneSignal's entry point: startInit(Context) starts the init builder; its init()
// keeps the opened handler and the settings in public static fields. No push service is contacted.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Context context;
    public static NotificationOpenedHandler openedHandler;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static boolean initialized;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;
        private boolean unsubscribe;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /**
         * Only stores the settings; the library also registers the device for push.
         */
        public void init() {
            OneSignal.context = context;
            OneSignal.openedHandler = handler;
            OneSignal.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            OneSignal.initialized = true;
        }
    }
}
