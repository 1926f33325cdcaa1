// Stand-in for the JPush Android SDK (cn.jpush.android.api.NotificationMessage): an in-app notification.
package cn.jpush.android.api;

public class NotificationMessage {
    public String inAppMsgContentBody;
}
