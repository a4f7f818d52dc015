// Stand-in for OneSignal's notification action: its type (the notification itself was opened,
// or one of its buttons was pressed) and the pressed button's id.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type = ActionType.Opened;
    public String actionID;

    public enum ActionType {
        Opened,
        ActionTaken
    }
}
