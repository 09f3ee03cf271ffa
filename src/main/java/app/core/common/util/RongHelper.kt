package app.core.common.util

import android.app.Application
import android.util.Log
import com.tornebex.partyorganize.ui.activity.ConversationActivity
import io.rong.imkit.RongIM
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient

/**
 * IM wiring that has to follow RongIM.init.
 */
object RongHelper {
    private const val TAG = "RongHelper"

    fun init(app: Application) {
        // Conversations open in the app's own screen, with its toolbar and settings button.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ConversationActivity::class.java
        )
        RongIM.setConnectionStatusListener(object : RongIMClient.ConnectionStatusListener {
            override fun onChanged(status: RongIMClient.ConnectionStatus?) {
                Log.d(TAG, "IM connection status: $status")
            }
        })
    }
}
