package com.tornebex.partyorganize

import android.os.Looper
import android.widget.TextView
import app.util.UserManager
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.GuideActivity
import com.tornebex.partyorganize.ui.activity.LoginActivity
import com.tornebex.partyorganize.ui.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class StartTest : AppTest() {
    @Test
    fun agreementThenGuideThenMain() {
        val welcome = launch(WelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.texts().any { it.contains("用户协议和隐私政策") })
        dialog.findViewById<TextView>(app.R.id.tv_message_confirm).performClick()
        assertTrue(UserManager.isAgreed())
        val guide = follow(welcome, GuideActivity::class.java)
        guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.guide_view_pager).currentItem = 2
        waitFor("start button") { guide.findViewById<android.view.View>(R.id.start_button).isShown }
        guide.findViewById<android.view.View>(R.id.start_button).performClick()
        val main = follow(guide, MainActivity::class.java)
        println("main: " + main.window.decorView.texts())
        main.findViewById<android.view.View>(R.id.mine_tab).performClick()
        val login = follow(main, LoginActivity::class.java)
        println("login: " + login.window.decorView.texts())
    }

    @Test
    fun signInWorks() {
        signIn()
        println("user: " + UserManager.getUserInfo())
        println("toast: " + latestToast())
    }
}
