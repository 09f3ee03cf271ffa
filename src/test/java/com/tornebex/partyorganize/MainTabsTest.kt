/*
 * Covers MainActivity's bottom tabs, the login gate, double back to exit, refetching the user on
 * return, and logout. Activities are built through Robolectric controllers kept in own, so the
 * tests can pause, stop, restart and send new intents, and every controller is destroyed after the
 * test. While signed out, the party, study and mine tabs open LoginActivity with the tab's index
 * as target_position, and the pager stays on home. After login, the intent LoginActivity starts is
 * handed back to MainActivity, which then lands on that tab.
 */
package com.tornebex.partyorganize

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.network.CacheManager
import app.util.UserManager
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.LoginActivity
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MainTabsTest : AppTest() {
    /**
     * Holds every controller started by start, so destroyOwn can close each one after the test.
     */
    private val own = mutableListOf<ActivityController<*>>()

    @After
    fun destroyOwn() = own.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * setup() runs the activity up to resumed and visible; the controller is recorded for cleanup,
     * then the main looper is idled so work posted during startup runs first.
     */
    private fun <T : android.app.Activity> start(type: Class<T>, intent: android.content.Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().also { own += it; idle() }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks that come due; with 0 only
     * tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null when no view matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun loggedOutTabOpensLoginThenLandsOnItAndForegroundRefetchesUser() {
        val mainCtl = start(MainActivity::class.java)
        val main = mainCtl.get()
        main.mDatabind.studyTab.performClick()
        val toLogin = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // The study tab is index 2, so login is asked to return to page 2.
        assertEquals(2, toLogin.getIntExtra("target_position", -1))
        // Main is paused and stopped as if the login screen covered it, so the later restart and
        // resume follow a real return to the app.
        mainCtl.pause().stop()
        val loginCtl = start(LoginActivity::class.java, toLogin)
        val login = loginCtl.get()
        login.mDatabind.phoneEdit.setText("13800000002")
        login.mDatabind.passwordEdit.setText("123456")
        login.mDatabind.loginButton.performClick()
        waitFor("login") { login.isFinishing }
        // On success, login finishes and starts an intent back to main; it is delivered through
        // newIntent to the same activity instance before it resumes.
        val back = shadowOf(login).nextStartedActivity
        loginCtl.pause().stop().destroy()
        mainCtl.newIntent(back).restart().resume()
        idle()
        assertEquals(2, main.mDatabind.mainViewPager.currentItem)
        assertTrue(main.mDatabind.studyTab.isChecked)

        // Stores a stale local name, then backgrounds main for 1000 ms; coming back must reload
        // the user so the server's name replaces it.
        UserManager.saveUserInfo(UserManager.getUserInfo()!!.copy(name = "旧名字"))
        mainCtl.pause().stop()
        idle(1000)
        mainCtl.restart().resume()
        waitFor("user fetched again") { UserManager.getUserInfo()!!.name == "李娜" }
    }

    @Test
    fun gateAndDoubleBack() {
        val main = start(MainActivity::class.java).get()
        idle(20)
        // Waits for the version check to be answered, so the empty dialog list shows that its
        // response raised no update prompt.
        waitFor("version check") { main.viewModel.versionInfo.value != null }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        for ((tab, pos) in listOf(main.mDatabind.partyTab to 1, main.mDatabind.mineTab to 3)) {
            tab.performClick()
            assertEquals(pos, shadowOf(main).nextStartedActivity.getIntExtra("target_position", -1))
            assertEquals(0, main.mDatabind.mainViewPager.currentItem)
        }
        // The first back press only shows a toast; the second finishes the activity.
        main.onBackPressed()
        assertEquals("再按一次退出程序", latestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // Once signed in, the party tab switches the pager directly and starts no login screen.
        signIn()
        val again = start(MainActivity::class.java).get()
        shadowOf(again).clearNextStartedActivities()
        again.mDatabind.partyTab.performClick()
        assertEquals(1, again.mDatabind.mainViewPager.currentItem)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun logoutFromMineTab() {
        signIn()
        val session = server.baseUrl() + "AppLogin/AppLoginApi"
        // Sign-in leaves session cookies stored for the login API address; logout must empty them.
        assertTrue(CacheManager.CookieCache.getCookies(session)!!.isNotEmpty())
        val main = start(MainActivity::class.java).get()
        main.mDatabind.mineTab.performClick()
        assertEquals(3, main.mDatabind.mainViewPager.currentItem)
        // Waits for IM to connect as user "2", so the later null user id shows that logout
        // disconnected it.
        waitFor("IM connected") { RongIMClient.getInstance().currentUserId == "2" }

        val logout = main.window.decorView.withText("退出登录")!!
        logout.performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf("提示", "是否退出当前账号?", "退出", "返回")))
        // The negative "返回" button closes the dialog and keeps the user signed in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(UserManager.isLogin())

        logout.performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button clears the user, the cookies and the IM user, and puts main back on
        // the home tab.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(UserManager.isLogin())
        assertTrue(CacheManager.CookieCache.getCookies(session)!!.isEmpty())
        assertNull(RongIMClient.getInstance().currentUserId)
        assertEquals(0, main.mDatabind.mainViewPager.currentItem)
        assertTrue(main.mDatabind.homeTab.isChecked)
        // After logout, the mine tab is gated again and opens LoginActivity.
        main.mDatabind.mineTab.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
