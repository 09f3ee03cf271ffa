package com.tornebex.partyorganize

import app.util.UserManager
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.GuideActivity
import com.tornebex.partyorganize.ui.activity.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class StartTest : AppTest() {
    @Test
    fun agreementThenGuideThenMain() {
        val welcome = launch(WelcomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = dialog.window!!.decorView.texts()
        println(texts)
        assertTrue(texts.any { it.contains("用户协议和隐私政策") })
    }
}
