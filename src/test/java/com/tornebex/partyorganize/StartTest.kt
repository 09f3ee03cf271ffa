/*
 * Follows the launch flow from WelcomeActivity. After 1000 ms it shows a non-cancelable agreement
 * dialog, and each of its two links opens WebActivity. Agreeing records consent, stores a push
 * registration id, finishes the welcome screen and opens GuideActivity. On the guide, the start
 * button appears only on the last of three pages and leads to MainActivity. A later launch skips
 * both dialog and guide. Declining finishes with nothing started and no consent stored; a
 * brought-to-front launch finishes at once, and Back during the delay stops the pending
 * navigation.
 */
package com.tornebex.partyorganize

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.util.UserManager
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.GuideActivity
import com.tornebex.partyorganize.ui.activity.WebActivity
import com.tornebex.partyorganize.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class StartTest : AppTest() {
    /**
     * Whether registration_id exists in these preferences shows if push registration has happened
     * yet.
     */
    private val pushPrefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", 0)

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun agreeThenGuideOnceThenMain() {
        val welcome = launch(WelcomeActivity::class.java)
        // At 999 ms no dialog has been shown; one more millisecond reaches the 1000 ms delay and
        // shows it.
        idleFor(999)
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())
        idleFor(1)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(dialog.window!!.decorView.texts().containsAll(listOf("用户协议和隐私政策", "同意", "暂不使用")))
        val message = dialog.findViewById<TextView>(app.R.id.tv_message_message)
        val links = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Each link click starts one WebActivity; the addresses are collected into a set, so the
        // order of the spans doesn't matter.
        links.forEach { it.onClick(message) }
        assertEquals(setOf("http://portal.example/applogin/yhxy", "http://portal.example/applogin/ysxy"),
            links.mapTo(HashSet()) { shadowOf(welcome).nextStartedActivity.also { i -> assertEquals(WebActivity::class.java.name, i.component!!.className) }.getStringExtra("web_url") })
        // Showing the dialog and opening its links must not register push before consent.
        assertFalse(pushPrefs.contains("registration_id"))

        dialog.findViewById<View>(app.R.id.tv_message_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(UserManager.isAgreed())
        assertTrue(pushPrefs.contains("registration_id"))
        assertTrue(welcome.isFinishing)

        val guide = follow(welcome, GuideActivity::class.java)
        val pager = guide.mDatabind.guideViewPager
        assertEquals(3, pager.adapter!!.count)
        // Moves through the three pages, idling after each change so the button's visibility is
        // updated before it is read.
        val shown = (0..2).map { pager.currentItem = it; shadowOf(Looper.getMainLooper()).idle(); guide.mDatabind.startButton.visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), shown)
        guide.mDatabind.startButton.performClick()
        assertFalse(UserManager.isFirstLaunch())
        assertTrue(guide.isFinishing)
        follow(guide, MainActivity::class.java)

        // Counting shown dialogs before the second launch shows that no new agreement dialog
        // appears after consent.
        val dialogs = ShadowDialog.getShownDialogs().size
        val again = launch(WelcomeActivity::class.java)
        idleFor(1000)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        follow(again, MainActivity::class.java)
    }

    @Test
    fun declineClosesTheAppAndBroughtToFrontFinishes() {
        val welcome = launch(WelcomeActivity::class.java)
        idleFor(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(app.R.id.tv_message_cancel).performClick()
        assertTrue(welcome.isFinishing)
        assertNull(shadowOf(welcome).nextStartedActivity)
        assertFalse(UserManager.isAgreed())
        assertFalse(pushPrefs.contains("registration_id"))

        val front = Intent(RuntimeEnvironment.getApplication(), WelcomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // A launch carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes right away.
        assertTrue(launch(WelcomeActivity::class.java, front).isFinishing)

        UserManager.setAgreed(true)
        val left = launch(WelcomeActivity::class.java)
        // Back is pressed before the 1000 ms delay runs out, so the later idle must start nothing.
        left.onBackPressed()
        idleFor(1000)
        assertNull("Back within the splash delay opens nothing", shadowOf(left).nextStartedActivity)
    }
}
