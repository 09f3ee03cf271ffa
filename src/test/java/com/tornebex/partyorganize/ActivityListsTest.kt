/*
 * Checks three activity-list screens after sign-in. Each test waits for its RecyclerView to fill,
 * then taps items by adapter position and inspects either the check-in screen started or the
 * dialog shown, so the expected results depend on the order the test server returns. Started
 * activities are read through Robolectric shadows, and the printed texts serve only as test
 * output.
 */
package com.tornebex.partyorganize

import com.tornebex.partyorganize.ui.activity.DoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.FirstSecretaryActivity
import com.tornebex.partyorganize.ui.activity.OnJobPartyMembersActivity
import com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity
import com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ActivityListsTest : AppTest() {

    /**
     * Fails through the non-null assertions if no dialog has been shown.
     */
    private fun latestDialogTexts() = ShadowDialog.getLatestDialog()!!.window!!.decorView.texts()

    @Test
    fun doubleJunctionListOpensCheckInAtTheTargetOrWarnsByState() {
        signIn()
        val list = launch(DoubleJunctionActivity::class.java)
        waitFor("activities") { list.mDatabind.recyclerView.items().size == 3 }
        println("double junction: " + list.mDatabind.root.texts() + " / " + latestDialogTexts())
        // No dialog is left open once the list has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("双结双联", list.mDatabind.toolbar.titleText.text.toString())
        // Earlier starts are cleared so the null check below sees only starts caused by the taps.
        shadowOf(list).clearNextStartedActivities()
        list.mDatabind.recyclerView.clickItem(1)
        assertTrue("未开始" in latestDialogTexts())
        list.mDatabind.recyclerView.clickItem(2)
        assertTrue("已结束" in latestDialogTexts())
        // Items not yet started and items already ended only warn, starting nothing.
        assertNull(shadowOf(list).nextStartedActivity)
        list.mDatabind.recyclerView.clickItem(0)
        val checkIn = shadowOf(list).nextStartedActivity
        assertEquals(SignInForDoubleJunctionActivity::class.java.name, checkIn.component?.className)
        // Extras are read by exact key, capital letter in Latitude included.
        assertEquals(listOf("101", "116.403963", "39.915119"), listOf("signInId", "longitude", "Latitude").map { checkIn.getStringExtra(it) })
    }

    @Test
    fun onJobListOpensCheckInForARunningActivity() {
        signIn("13800000004")
        val list = launch(OnJobPartyMembersActivity::class.java)
        waitFor("activities") { list.mDatabind.recyclerView.items().size == 3 }
        println("on job: " + list.mDatabind.root.texts())
        list.mDatabind.recyclerView.clickItem(0)
        val checkIn = shadowOf(list).nextStartedActivity
        assertEquals(SignInForOnJobPartyMemberActivity::class.java.name, checkIn.component?.className)
        // A running on-job activity passes its ID and location to the check-in screen in the same
        // keys.
        assertEquals(listOf("201", "116.363625", "39.913818"), listOf("signInId", "longitude", "Latitude").map { checkIn.getStringExtra(it) })
    }

    @Test
    fun firstSecretaryListShowsEachSecretary() {
        signIn("13800000004")
        val list = launch(FirstSecretaryActivity::class.java)
        waitFor("secretaries") { list.mDatabind.recyclerView.items().size == 1 }
        val texts = list.mDatabind.root.texts()
        println("first secretary: $texts")
        assertEquals("第一书记", list.mDatabind.toolbar.titleText.text.toString())
        // containsAll ignores order and any other texts on the screen.
        assertTrue(texts.containsAll(listOf("赵敏", "职务:科长", "联系方式:13800000004")))
    }
}
