// Stand-in for OneSignal's notification-opened handler interface.
package com.onesignal;

public interface be {
    void a(aj result);
}
