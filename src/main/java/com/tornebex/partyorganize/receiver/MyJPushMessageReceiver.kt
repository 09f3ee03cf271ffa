/*
 * Handles taps on push notifications: reads web_url from the notification's JSON extras, using an
 * empty string when it is missing, and opens WebActivity with that value passed as push_extras.
 */
package com.tornebex.partyorganize.receiver

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.tornebex.partyorganize.ui.activity.WebActivity

import org.json.JSONException
import org.json.JSONObject

class MyJPushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)

        val notifyExtras: String? = message?.notificationExtras
        var web_url: String = ""
        if (!notifyExtras.isNullOrEmpty())
            // Extras that are not JSON or hold no "web_url" key leave the URL as "", as absent or
            // empty extras do.
            web_url = try { JSONObject(notifyExtras).getString("web_url") } catch (e: JSONException) { "" }
        val intent = Intent(context, WebActivity::class.java).apply {
            putExtra("push_extras", web_url)
            // The receiver's context is not an activity, so startActivity needs the new-task flag
            // to launch WebActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context?.startActivity(intent)
    }

}
