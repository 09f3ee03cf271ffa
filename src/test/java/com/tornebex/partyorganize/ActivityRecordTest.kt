/*
 * Drives the main screen's record tab with seed accounts and checks what tapping each check-in
 * type does. For one account, each type opens SignInForV2Activity captioned with the type's text
 * plus "打卡". For another, each type shows a dialog holding "暂无权限" and starts nothing. recordTab
 * signs in, launches MainActivity and waits for pager page 2. pillar then finds the visible label
 * inside the single ActivityRecordFragment view and returns the label's parent, which the tests
 * click.
 */
package com.tornebex.partyorganize

import android.view.View
import android.widget.TextView
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.SignInForV2Activity
import com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ActivityRecordTest : CheckInScreenTest() {
    private fun recordTab(phone: String, password: String = "123456"): MainActivity {
        signedIn(phone, password)
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.study_tab)!!.performClick()
        // The tab switch can land after the click returns, so the looper runs until the pager
        // reports page index 2 rather than asserting at once.
        waitFor("record tab") { main.mDatabind.mainViewPager.currentItem == 2 }
        return main
    }

    private fun MainActivity.pillar(text: String): View {
        fun find(v: View): View? = when {
            // The click goes to the container holding the label. isShown skips hidden views that
            // carry the same text.
            v is TextView && v.text.toString() == text && v.isShown -> v.parent as View
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // single() fails the test unless the fragment manager holds exactly one record fragment,
        // so the search stays within that tab's view.
        val tab = supportFragmentManager.fragments.filterIsInstance<ActivityRecordFragment>().single().requireView()
        return find(tab) ?: throw AssertionError("no $text")
    }

    @Test
    fun allowedTypeOpensItsCheckIn() {
        val main = recordTab("13800000004")
        for (text in listOf("在职党员", "第一书记")) {
            main.pillar(text).performClick()
            // peekNextStartedActivity leaves the intent queued, so follow can consume it on the
            // next line.
            waitFor("check-in screen") { shadowOf(main).peekNextStartedActivity()?.component?.className == SignInForV2Activity::class.java.name }
            val checkIn = follow(main, SignInForV2Activity::class.java)
            assertEquals(text + "打卡", checkIn.mDatabind.captionText.text.toString())
        }
    }

    @Test
    fun refusedTypeShowsNoPermission() {
        val main = recordTab("13800000005", "pass11")
        for (text in listOf("双结双联", "在职党员", "第一书记")) {
            // The previous latest dialog is remembered so that the wait only accepts a new one.
            // From the second pass on, that is the dialog dismissed at the end of the prior pass.
            val before = ShadowDialog.getLatestDialog()
            main.pillar(text).performClick()
            waitFor("refusal of $text") { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
            assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("暂无权限"))
            ShadowDialog.getLatestDialog().dismiss()
        }
        // After all three refusals, nothing may be left queued to start.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
