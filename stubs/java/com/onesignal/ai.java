// Stand-in for OneSignal's notification action type: the notification itself was opened, or
// one of its buttons was pressed.
package com.onesignal;

public enum ai {
    Opened,
    ActionTaken
}
