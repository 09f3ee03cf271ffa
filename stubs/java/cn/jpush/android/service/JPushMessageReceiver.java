// Stand-in for the JPush client SDK (Jiguang, package cn.jpush.android): the base of the app's push receiver.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives push events. A broadcast with action {@link JPushInterface#ACTION_NOTIFICATION_OPENED}
 * (extras {@link JPushInterface#EXTRA_MSG_ID}, {@link JPushInterface#EXTRA_NOTIFICATION_TITLE},
 * {@link JPushInterface#EXTRA_ALERT}, {@link JPushInterface#EXTRA_EXTRA}) is turned into
 * {@link #onNotifyMessageOpened}; other broadcasts are ignored.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        onNotifyMessageOpened(context, message);
    }

    /** The user tapped a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
