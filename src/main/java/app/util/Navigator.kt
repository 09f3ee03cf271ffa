/*
 * Central set of screen launchers. Each function builds an explicit Intent for one activity,
 * attaches extras under fixed string keys and starts it from the given activity. openConversation
 * instead routes through RouteUtils with a Bundle. The receiving screens must read the same key
 * names, including their case and spelling, such as "Latitude" and "isGroup".
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity
import com.tornebex.partyorganize.ui.activity.ContactsListActivity
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity
import com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity
import com.tornebex.partyorganize.ui.activity.SignInForV2Activity
import com.tornebex.partyorganize.ui.activity.WebActivity
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

object Navigator {

    /**
     * Starts targetCls with no extras.
     */
    fun startActivity(activity: Activity,
                      targetCls: Class<*>) {
        activity.startActivity(Intent(activity, targetCls))
    }

    fun openChatSettings(activity: Activity,
                         isGroupChat: Boolean,
                         targetId: String,
                         userNameOrGroupName: String) {
        // The display name travels under the key "isGroup", not a name-like key, and the receiver
        // must read it under that key.
        activity.startActivity(Intent(activity, ChatInfoSettingActivity::class.java).apply {
            putExtra("isGroupChat", isGroupChat)
            putExtra("targetId", targetId)
            putExtra("isGroup", userNameOrGroupName)
        })
    }

    fun openContacts(activity: FragmentActivity,
                     isChoiceMode: Boolean,
                     list: ArrayList<UserInfo>?) {
        activity.startActivity(Intent(activity, ContactsListActivity::class.java).apply {
            putExtra("isChoiceMode", isChoiceMode)
            // The preselected users are attached as "ChoiceIds" only in choice mode; otherwise
            // list is ignored even when not null.
            if (isChoiceMode) {
                putParcelableArrayListExtra("ChoiceIds", list)
            }
        })
    }


    /**
     * context may be null and is passed through to RouteUtils unchanged.
     */
    fun openConversation(context: Context?,
                         conversationType: Conversation.ConversationType,
                         targetId: String,
                         title: String?,
                         time: Long = 0) {

        // A null title becomes "", and the same value fills both "title" and "target-username".
        val displayName = title ?: ""
        val bundle = Bundle()
        bundle.putString("title", displayName)
        // The conversation type is sent as its name string, not as an enum.
        bundle.putString("ConversationType", conversationType.getName())
        bundle.putString("targetId", targetId)
        bundle.putString("target-username", displayName)

        // The default time of 0, or any negative value, leaves "indexTime" out of the bundle, so
        // the receiver sees no entry rather than 0.
        if (time > 0) {
            bundle.putLong("indexTime", time)
        }

        RouteUtils.routeToConversationActivity(context,
                                               conversationType,
                                               targetId,
                                               bundle)

    }

    /**
     * targetPosition goes to LoginActivity as "target_position".
     */
    fun openLogin(activity: FragmentActivity,
                  targetPosition: Int) {
        activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
            putExtra("target_position", targetPosition)
        })
    }

    /**
     * 启动主界面.
     * 应该按指定 [checkTabPos] 进行区分
     */
    fun openMain(activity: Activity,
                 checkTabPos: Int) {
        // checkTabPos is passed as "checkTabPos" for MainActivity to choose its starting tab.
        activity.startActivity(Intent(activity, MainActivity::class.java).apply {
            putExtra("checkTabPos", checkTabPos)
        })
    }

    fun openRegister(activity: Activity, registerType: Boolean) {
        activity.startActivity(Intent(activity,
                                      RegisterPartyMemberActivity::class.java).apply {
            // The Boolean travels as "register_type".
            putExtra("register_type", registerType)
        })
    }

    /**
     * Coordinates are passed as strings; the latitude key is capitalised, "Latitude", while
     * "longitude" is not.
     */
    fun openSignInDoubleJunction(activity: Activity, signInId: String,
                                 longitude: String, latitude: String) {
        activity.startActivity(Intent(activity,
                                      SignInForDoubleJunctionActivity::class.java).apply {
            putExtra("signInId", signInId)
            putExtra("longitude", longitude)
            putExtra("Latitude", latitude)
        })
    }

    /**
     * Uses the same three keys as openSignInDoubleJunction, but targets the on-job sign-in screen.
     */
    fun openSignInOnJob(activity: Activity, signInId: String,
                        longitude: String, latitude: String) {
        activity.startActivity(Intent(activity,
                                      SignInForOnJobPartyMemberActivity::class.java).apply {
            putExtra("signInId", signInId)
            putExtra("longitude", longitude)
            putExtra("Latitude", latitude)
        })
    }

    fun openSignInV2(activity: Activity, signInType: Int) {
        activity.startActivity(Intent(activity,
                                      SignInForV2Activity::class.java).apply {
            // signInType is passed as an Int extra under "signInType".
            putExtra("signInType", signInType)
        })
    }

    /**
     * Title and address go to WebActivity as "web_title" and "web_url".
     */
    fun openWeb(activity: FragmentActivity, title: String, url: String) {
        activity.startActivity(Intent(activity, WebActivity::class.java).apply {
            putExtra("web_title", title)
            putExtra("web_url", url)
        })
    }
}
