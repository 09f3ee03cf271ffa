package com.tornebex.partyorganize

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class WebTest : AppTest() {

    private fun openWeb(title: String, url: String) =
        launch(WebActivity::class.java, Intent().putExtra("web_title", title).putExtra("web_url", url))

    /**
     * Fails with a ClassCastException if the container's first child is not the Tencent WebView or
     * its view is not an android.webkit.WebView.
     */
    private fun WebActivity.page() = (mDatabind.webviewContainer.getChildAt(0) as WebView).view as android.webkit.WebView

    @Test
    fun webPageShowsTitleSyncsLoginCookieReportsProgressAnswersFileChooserAndGoesBack() {
        signIn()
        val url = server.baseUrl() + "AppLou/Index"
        val web = openWeb("楼栋之家", url)
        val page = shadowOf(web.page())
        // The page must load the web_url extra unchanged.
        assertEquals(url, page.lastLoadedUrl)
        assertEquals("楼栋之家", web.mDatabind.toolbar.titleText.text.toString())
        // The settings are compared in order: JavaScript on, DOM storage on, no cache, mixed
        // content never allowed.
        web.page().settings.run { assertEquals(listOf(true, true, WebSettings.LOAD_NO_CACHE, WebSettings.MIXED_CONTENT_NEVER_ALLOW), listOf(javaScriptEnabled, domStorageEnabled, cacheMode, mixedContentMode)) }
        web.mDatabind.toolbar.rightButton.performClick()
        assertEquals(1, page.reloadInvocations)

        // No cookie exists before the first intercepted request; the intercept then adds a
        // SessionId cookie for the signed-in user.
        assertNull(CookieManager.getInstance().getCookie(url))
        page.webViewClient.shouldInterceptRequest(web.page(), url)
        assertTrue(CookieManager.getInstance().getCookie(url).startsWith("SessionId="))
        // A cookie set by the page itself must survive the next intercept, so the sync adds to the
        // cookies instead of replacing them.
        CookieManager.getInstance().setCookie(url, "PageState=1")
        page.webViewClient.shouldInterceptRequest(web.page(), url)
        assertTrue(CookieManager.getInstance().getCookie(url).contains("PageState=1"))
        // A request to another host gets no cookie.
        page.webViewClient.shouldInterceptRequest(web.page(), "http://portal.example/AppLou/Index")
        assertNull(CookieManager.getInstance().getCookie("http://portal.example/AppLou/Index"))

        val progress = web.mDatabind.webviewContainer.getChildAt(1) as android.widget.ProgressBar
        page.webChromeClient.onProgressChanged(web.page(), 40)
        // Idling 300 ms lets posted updates reach the bar: at 40 it shows, and at 100 it is GONE
        // with progress 100.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE to 40, progress.visibility to progress.progress)
        page.webChromeClient.onProgressChanged(web.page(), 100)
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(View.GONE to 100, progress.visibility to progress.progress)

        page.webChromeClient.onReceivedTitle(web.page(), "楼栋公告")
        // A title that is a URL leaves the toolbar title unchanged, so "楼栋公告" stays.
        page.webChromeClient.onReceivedTitle(web.page(), "HTTP://127.0.0.1/AppLou/Index")
        assertEquals("楼栋公告", web.mDatabind.toolbar.titleText.text.toString())

        var chosen: Array<Uri>? = null
        // The chooser starts an activity for result with request code 1213 and the title "选择图片".
        page.webChromeClient.onShowFileChooser(web.page(), { chosen = it }, null)
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals(1213, chooser.requestCode)
        assertEquals("选择图片", chooser.intent.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertArrayEquals(arrayOf(picked), chosen)
        page.webChromeClient.onShowFileChooser(web.page(), { chosen = it }, null)
        // chosen still holds the earlier URI, so assertNull proves a cancel passes null to the
        // callback rather than skipping it.
        shadowOf(web).receiveResult(shadowOf(web).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(chosen)

        // Three pushed entries: the back key and the toolbar button each go back once (2 goBack
        // calls), and the third press finds no history and finishes the activity.
        listOf("AppLou/Index", "APPHome/SheQuWuYe", "APPHome/SheQuShujiView").forEach { page.pushEntryToHistory(server.baseUrl() + it) }
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        web.mDatabind.toolbar.backButton.performClick()
        assertFalse(web.isFinishing)
        assertEquals(2, page.goBackInvocations)
        web.mDatabind.toolbar.backButton.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun jsLinksOpenTheScreensTheAppNames() {
        val web = openWeb("", server.baseUrl() + "AppHome/DangYuanHouDongListView")
        val client = shadowOf(web.page()).webViewClient
        // Asserts that the URL is consumed and returns the next started activity, or null if none
        // was started.
        fun open(url: String): Intent? {
            assertTrue(client.shouldOverrideUrlLoading(web.page(), url))
            return shadowOf(web).nextStartedActivity
        }
        // Types 2 to 5 open MainActivity at tab type−2, e.g. type=4 gives checkTabPos 2.
        for ((type, tab) in listOf(2 to 0, 3 to 1, 4 to 2, 5 to 3)) {
            val main = open("js://mypartyorganize?type=$type")!!
            assertEquals(MainActivity::class.java.name to tab, main.component?.className to main.getIntExtra("checkTabPos", -1))
        }
        assertEquals(SignInForOnJobPartyMemberActivity::class.java.name, open("js://mypartyorganize?type=7&otherValue=1")?.component?.className)
        assertEquals(SignInForDoubleJunctionActivity::class.java.name, open("js://mypartyorganize?type=7&otherValue=2")?.component?.className)
        // Type 7 without otherValue, and type 6, are consumed but start nothing.
        assertNull(open("js://mypartyorganize?type=7"))
        assertNull(open("js://mypartyorganize?type=6"))
        // Ordinary http URLs are left to the page.
        assertFalse(client.shouldOverrideUrlLoading(web.page(), server.baseUrl() + "APPHome/SheQuWuYe"))
        assertFalse(web.isFinishing)
        // Type 1 opens LoginActivity and also finishes WebActivity, which is why it is checked
        // last.
        assertEquals(LoginActivity::class.java.name, open("js://mypartyorganize?type=1")?.component?.className)
        assertTrue(web.isFinishing)
    }
}
