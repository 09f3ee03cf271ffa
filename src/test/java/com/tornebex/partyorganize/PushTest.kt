/*
 * Tests push handling. Launching MainActivity while signed in binds the device's registration id
 * to user "2" on the test server. Opening a notification starts WebActivity, which loads the
 * web_url from the notification extras. Extras that are null, lack that key or aren't JSON give an
 * empty push_extras, and the page loads its default address.
 */
package com.tornebex.partyorganize

import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.tencent.smtt.sdk.WebView
import com.tornebex.partyorganize.receiver.MyJPushMessageReceiver
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {

    /**
     * Calls the receiver directly with a notification carrying the given extras, checks that the
     * started intent targets WebActivity, and returns it.
     */
    private fun openNotification(extras: String?): Intent {
        val app = RuntimeEnvironment.getApplication()
        MyJPushMessageReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = extras })
        return shadowOf(app).nextStartedActivity.also { assertEquals(WebActivity::class.java.name, it.component?.className) }
    }

    @Test
    fun resumeBindsRegistrationIdAndOpenedNotificationShowsItsPage() {
        signIn()
        launch(MainActivity::class.java)
        val registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication())
        waitFor("push id bound") { server.registrationId("2") == registrationId }

        val url = server.baseUrl() + "APPLogin/NewsInfo?ID=9"
        val intent = openNotification("{\"web_url\":\"$url\"}")
        // The start comes from the application context rather than an activity, so Android
        // requires the new-task flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        val web = launch(WebActivity::class.java, intent)
        // The page is a wrapper WebView; its underlying platform view is read through
        // Robolectric's shadow to get the last loaded address.
        val page = web.mDatabind.webviewContainer.getChildAt(0) as WebView
        assertEquals(url, shadowOf(page.view as android.webkit.WebView).lastLoadedUrl)

        assertEquals("", openNotification(null).getStringExtra("push_extras"))
        // extras without the key, or not JSON: the page opens on its default address
        assertEquals("", openNotification("{\"type\":1}").getStringExtra("push_extras"))
        val blank = launch(WebActivity::class.java, openNotification("web_url"))
        val blankPage = blank.mDatabind.webviewContainer.getChildAt(0) as WebView
        assertEquals("https://www.baidu.com/", shadowOf(blankPage.view as android.webkit.WebView).lastLoadedUrl)
    }
}
