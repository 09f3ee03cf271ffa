// Stand-in for the JPush client SDK (Jiguang, package cn.jpush.android): a notification as the receiver gets it.
package cn.jpush.android.api;

import java.io.Serializable;

/**
 * A push notification: its ids, title, text and the JSON extras sent with it.
 */
public class NotificationMessage implements Serializable {

    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text of the custom fields, e.g. {"web_url":"..."}. */
    public String notificationExtras;

    public NotificationMessage() {
    }

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId
                + ", title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
