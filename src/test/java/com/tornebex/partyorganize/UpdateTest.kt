/*
 * Exercises the in-app update flow under Robolectric. The test server's version code decides
 * whether a check finds an update: at version 2 an update dialog appears, either on MainActivity
 * start or after tapping the check text in AboutUsActivity. The first test takes the download
 * through a storage-permission request, a second click and an ACTION_VIEW install intent whose APK
 * is read back as a zip. The second test covers the up-to-date path, the two agreement links and
 * then a download after the server is stopped. Each test relies on the order of setVersionCode,
 * clicks and stop.
 */
package com.tornebex.partyorganize

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.AboutUsActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.zip.ZipInputStream

class UpdateTest : AppTest() {
    /**
     * Depth-first search that returns the first TextView whose whole text equals the argument,
     * trying a ViewGroup's children in index order; gives null when nothing matches, so callers'
     * !! fails on a missing label.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun updateDialog(): Dialog {
        // The condition requires the download button, so a different dialog being the latest one
        // does not count; the latest dialog is then read again for the caller.
        waitFor("update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_download_install) != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun newerVersionOnStartDownloadsAndInstalls() {
        server.setVersionCode(2)
        val main = launch(MainActivity::class.java)
        // Runs main-looper work due within 20 ms, so whatever MainActivity schedules at start has
        // run before the wait for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val dialog = updateDialog()
        assertTrue(dialog.window!!.decorView.texts().contains("1. 优化打卡体验\n2. 修复已知问题"))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.image_close).visibility)
        val download = dialog.findViewById<MaterialButton>(R.id.btn_download_install)
        // Storage permissions are not granted yet, so this first click only requests them with
        // code 1001.
        download.performClick()
        assertEquals(1001, shadowOf(main).lastRequestedPermission.requestCode)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // After both permissions are granted, the same button starts the download.
        download.performClick()
        // The button text turning into "安装" (install) marks the finished download.
        waitFor("download") { download.text == "安装" }
        val install = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The APK bytes are read back through the content URI carried by the install intent; the
        // first zip entry must be the server's version file with versionCode=2.
        val apk = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install.data!!)!!.readBytes()
        val zip = ZipInputStream(apk.inputStream())
        assertEquals("stubserver-version.txt", zip.nextEntry!!.name)
        assertTrue(zip.readBytes().decodeToString().startsWith("versionCode=2\n"))
        // For a 200-byte APK the expected toast reads "当前进度:100  已下载:200   总大小:200": the
        // downloaded size and the total are both the full file length.
        assertTrue(ShadowToast.showedToast("当前进度:100  已下载:${apk.size}   总大小:${apk.size}"))
    }

    @Test
    fun aboutShowsVersionChecksByHandAndOpensAgreements() {
        val about = launch(AboutUsActivity::class.java)
        val root = about.window.decorView
        assertTrue(root.texts().contains("当前版本v1.0.0"))
        root.withText("检查更新")!!.performClick()
        // Version 2 is not set yet, so the check reports "已是最新版~" (already latest), and no dialog
        // may be shown.
        waitFor("check") { latestToast() == "已是最新版~" }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        // Each pair links a label to the last path segment of web_url, e.g. "隐私政策" must open
        // WebActivity at .../applogin/ysxy.
        for ((text, url) in listOf("隐私政策" to "ysxy", "用户协议" to "yhxy")) {
            root.withText(text)!!.performClick()
            val web = shadowOf(about).nextStartedActivity
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals("http://portal.example/applogin/$url", web.getStringExtra("web_url"))
        }

        server.setVersionCode(2)
        root.withText("检查更新")!!.performClick()
        val download = updateDialog().findViewById<MaterialButton>(R.id.btn_download_install)
        // The server is stopped after the dialog is shown but before the click, so only the
        // download itself fails.
        server.stop()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        download.performClick()
        waitFor("failure") { download.text == "下载失败" }
        assertEquals("1002-网络连接失败，请检查网络", latestToast())
        // After the failure, both the download button and the close icon stay visible.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(download, ShadowDialog.getLatestDialog().findViewById<View>(R.id.image_close)).map { it.visibility })
        root.withText("检查更新")!!.performClick()
        // A check made while the server is down gives the network error toast without the "1002-"
        // prefix that the download failure carries.
        waitFor("check error") { latestToast() == "网络连接失败，请检查网络" }
    }
}
