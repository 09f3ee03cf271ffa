package com.tornebex.partyorganize.receiver

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.tornebex.partyorganize.ui.activity.WebActivity

import org.json.JSONObject

class MyJPushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)

        val notifyExtras: String? = message?.notificationExtras
        var web_url: String = ""
        if (!notifyExtras.isNullOrEmpty())
            // getString throws JSONException when the extras hold no "web_url" key; absent or
            // empty extras leave the URL as "".
            web_url = JSONObject(notifyExtras).getString("web_url")
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("push_extras", web_url)
            // Required because this context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context?.startActivity(intent)
    }

}
