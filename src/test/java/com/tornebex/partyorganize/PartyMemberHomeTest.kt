/*
 * Opens the party member home from the village tab, waits until each of its three lists holds two
 * items, then checks where each item and shortcut leads. Web targets are read back through
 * openedWeb and use the party portal base; the list pages add UserID=2 for the signed-in user. One
 * shortcut starts ConversationListActivity instead of a web page, and the toolbar back button
 * finishes the screen.
 */
package com.tornebex.partyorganize

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.databinding.ActivityPartyMemberHomeBindingImpl
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageBindingImpl
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PartyMemberHomeTest : AppTest() {

    @Test
    fun partyMemberHomeShowsThreeListsByTypeAndItsLinks() {
        signIn()
        val main = launch(MainActivity::class.java)
        main.mDatabind.partyTab.performClick()
        val village = main.supportFragmentManager.fragments.filterIsInstance<WalkIntoVillageFragment>().single()
        (village.mDatabind as FragmentWalkIntoVillageBindingImpl).mboundView4.performClick()
        // mboundView4 is a generated binding field for a view with no id; clicking it starts
        // PartyMemberHomeActivity, which is followed here.
        val home = follow(main, PartyMemberHomeActivity::class.java)
        val views = home.mDatabind as ActivityPartyMemberHomeBindingImpl
        val lists = listOf(views.structureRecycler, views.thingsOpenRecycler, views.organizationalLifeRecycler)
        waitFor("three lists") { lists.all { (it.adapter as BaseQuickAdapter<*, *>).data.size == 2 } }
        println("party member home: " + views.root.texts())
        assertEquals("党员之家", views.toolbar.titleText.text.toString())
        // The second item of the things-open list opens its info page by item ID 5.
        views.thingsOpenRecycler.clickItem(1)
        assertEquals("三务公开" to "http://party-portal.example/APPHome/APPSanWuInfo?ID=5", home.openedWeb())
        views.organizationalLifeRecycler.clickItem(0)
        assertEquals("组织生活" to "http://party-portal.example/APPLogin/DangYuanNewsInfo?ID=7", home.openedWeb())
        // The bound shortcut views open list pages with UserID attached, not single items.
        views.mboundView1.performClick()
        assertEquals("组织架构" to "http://party-portal.example/APPLogin/DangYuanNewsList?appType=1&UserID=2", home.openedWeb())
        views.mboundView4.performClick()
        assertEquals("学习资料" to "http://party-portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11&UserID=2", home.openedWeb())
        // This shortcut opens the chat list natively rather than a web page.
        views.mboundView5.performClick()
        assertEquals(ConversationListActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        views.toolbar.backButton.performClick()
        assertTrue(home.isFinishing)
    }
}
