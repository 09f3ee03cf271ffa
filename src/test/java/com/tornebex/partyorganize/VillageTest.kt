/*
 * Tests the two village screens under Robolectric. WalkIntoVillageFragment is reached through
 * MainActivity's party tab after sign-in; WalkIntoVillageV1Fragment is added directly to a bare
 * AppCompatActivity. Each test waits for four BaseQuickAdapter lists to reach fixed sizes, then
 * clicks a list item and bound views and checks the opened web title and URL, a toast or a started
 * activity. The views are reached through generated mboundViewN fields, so the assertions depend
 * on which index each shortcut has in the layout.
 */
package com.tornebex.partyorganize

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageBindingImpl
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageV1BindingImpl
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class VillageTest : AppTest() {

    /**
     * Pops the next started activity from the shadow, so every started activity is checked once;
     * !! fails when nothing was started, and a different component fails the assertion.
     */
    private fun Activity.started(type: Class<*>) = shadowOf(this).nextStartedActivity!!.also { assertEquals(type.name, it.component?.className) }

    private fun RecyclerView.titles() = (adapter as BaseQuickAdapter<*, *>).data.map { it.toString() }

    @Test
    fun villageTabShowsFourNewsListsAndItsShortcuts() {
        signIn()
        val main = launch(MainActivity::class.java)
        main.mDatabind.partyTab.performClick()
        // single() fails unless exactly one WalkIntoVillageFragment is attached.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<WalkIntoVillageFragment>().single()
        val views = tab.mDatabind as FragmentWalkIntoVillageBindingImpl
        val lists = listOf(views.activityDynamicList, views.doubleSectionList, views.trinityList, views.upcomingEventsList)
        // Every one of the four lists must hold exactly two items before the clicks below.
        waitFor("four lists") { lists.all { (it.adapter as BaseQuickAdapter<*, *>).data.size == 2 } }
        println("village: " + views.root.texts())
        // Index 1 is the second item, which must open news ID 5 titled "双结双联".
        views.doubleSectionList.clickItem(1)
        assertEquals("双结双联" to "http://portal.example/APPLogin/NewsInfo?ID=5", main.openedWeb())
        views.mboundView1.performClick()
        assertEquals("楼栋之家" to "http://portal.example/AppLou/Index", main.openedWeb())
        views.mboundView10.performClick()
        // Unlike the two URLs above, this one carries App_TypeID=4 and UserID=2.
        assertEquals("活动公告" to "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=4&UserID=2", main.openedWeb())
        views.mboundView5.performClick()
        // This shortcut only shows "敬请期待" (coming soon) and opens no page.
        assertEquals("敬请期待", latestToast())
        views.mboundView4.performClick()
        main.started(PartyMemberHomeActivity::class.java)
    }

    @Test
    fun v1VillageShowsCommunityActivityListsAndOpensChat() {
        val host = launch(AppCompatActivity::class.java)
        val fragment = WalkIntoVillageV1Fragment()
        // commitNow runs the transaction at once, so the fragment's binding exists when mDatabind
        // is read on the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val views = fragment.mDatabind as FragmentWalkIntoVillageV1BindingImpl
        val lists = listOf(views.organizationLifeRecycler, views.activityDynamicRecycler, views.doubleConRecycler, views.trinityRecycler)
        // The sizes are compared as an ordered list, so 2, 2, 1, 1 must belong to the lists in
        // exactly this order.
        waitFor("four lists") { lists.map { (it.adapter as BaseQuickAdapter<*, *>).data.size } == listOf(2, 2, 1, 1) }
        println("v1 village: " + views.root.texts())
        views.activityDynamicRecycler.clickItem(1)
        assertEquals("活动动态" to "http://portal.example/APPLogin/NewsInfo?ID=4", host.openedWeb())
        views.mboundView13.performClick()
        // This shortcut opens a fixed community-activity URL with App_TypeID=3 rather than a news
        // item.
        assertEquals("双结双联" to "http://portal.example/AppHome/SheQuHuoDongView?App_TypeID=3", host.openedWeb())
        views.mboundView7.performClick()
        host.started(ConversationListActivity::class.java)
    }
}
