// Stand-in for OneSignal's entry point: a(Context) starts the init builder; its a() keeps the
// opened handler and the settings in public static fields. No push service is contacted.
package com.onesignal;

import android.content.Context;

public class ao {
    public static Context context;
    public static be openedHandler;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static boolean initialized;

    public static Builder a(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private be handler;
        private boolean unsubscribe;

        Builder(Context context) {
            this.context = context;
        }

        public Builder a(be handler) {
            this.handler = handler;
            return this;
        }

        public Builder a(boolean unsubscribeWhenNotificationsAreDisabled) {
            this.unsubscribe = unsubscribeWhenNotificationsAreDisabled;
            return this;
        }

        public void a() {
            ao.context = context;
            ao.openedHandler = handler;
            ao.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            ao.initialized = true;
        }
    }
}
