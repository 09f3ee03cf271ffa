/*
 * Checks two home screens against the test server's seeded news, notices and policies:
 * MainActivity's IndexFragment, and IndexV1Fragment hosted alone in a bare AppCompatActivity. Each
 * test waits for every list and the marquee to fill. It then clicks banners, list items, marquee
 * entries and "more" links, reading back the title and address that openedWeb reports for the web
 * screen opened. Expected addresses join the portal base with an item ID or a type ID, plus UserID
 * for the signed-in user on the V1 screen.
 */
package com.tornebex.partyorganize

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.state.Resource
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.databinding.FragmentIndexBindingImpl
import com.tornebex.partyorganize.databinding.FragmentIndexV1BindingImpl
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.fragment.IndexFragment
import com.tornebex.partyorganize.ui.fragment.IndexV1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class HomeTest : AppTest() {

    @Test
    fun homeTabShowsNoticesNewsAndPolicyAndOpensThemOnTheWeb() {
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        val views = home.mDatabind as FragmentIndexBindingImpl
        // All three lists and the marquee load separately, so the test waits until each holds its
        // 3 entries before clicking anything.
        waitFor("home lists") { views.recyclerTop.items().size == 3 && views.recyclerBottom.items().size == 3 && views.marqueeView.messages.size == 3 }
        println("home: " + views.root.texts())
        // The first policy row shows its title, a source label with nothing after it, and the
        // publish time.
        assertEquals(listOf("城乡居民医保缴费政策解读", "来源：", "2024-05-21 10:00:00"), views.recyclerBottom.getChildAt(0).texts())
        // The banner wraps a ViewPager2 whose first child is its RecyclerView; the current page's
        // item is clicked and opens news ID=1 with an empty title.
        val banner = views.bannerView.getChildAt(0) as ViewPager2
        (banner.getChildAt(0) as RecyclerView).clickItem(banner.currentItem, views.bannerView, View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        assertEquals("" to "http://portal.example/APPLogin/NewsInfo?ID=1", main.openedWeb())
        views.recyclerTop.clickItem(1)
        assertEquals("动态信息" to "http://portal.example/APPLogin/NewsInfo?ID=2", main.openedWeb())
        views.recyclerBottom.clickItem(0)
        assertEquals("政策宣传" to "http://portal.example/APPLogin/ZCGGInfo?ID=6", main.openedWeb())
        (views.marqueeView.getChildAt(0) as TextView).performClick()
        assertEquals("公告信息" to "http://portal.example/APPLogin/ZCGGInfo?ID=1", main.openedWeb())
        // The two "more" texts open list pages by type ID rather than a single item by ID.
        views.textOne.performClick()
        assertEquals("动态信息" to "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=1", main.openedWeb())
        views.textTwo.performClick()
        assertEquals("政策宣传" to "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=10", main.openedWeb())
        // Each pass empties the top list first, so the wait only succeeds if that refresh itself
        // reloads the 3 items; two passes show refreshing works more than once.
        repeat(2) {
            (views.recyclerTop.adapter as BaseQuickAdapter<*, *>).setList(null)
            views.refreshLayout.pull("refresh ${it + 1}") { views.recyclerTop.items().size == 3 }
        }
    }

    @Test
    fun v1HomeShowsBannersNoticesPolicyStudyNewsAndComplaints() {
        signIn()
        val host = launch(AppCompatActivity::class.java)
        // Drops anything started while setting up, so the final assertNull only sees what the
        // clicks below start.
        shadowOf(host).clearNextStartedActivities()
        val fragment = IndexV1Fragment()
        // commitNow attaches the fragment at once, so its view and binding exist before mDatabind
        // is read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val views = fragment.mDatabind as FragmentIndexV1BindingImpl
        waitFor("v1 lists") {
            views.recyclerOne.items().size == 2 && views.recyclerTwo.items().size == 2 && views.recyclerThree.items().size == 3 &&
                views.recyclerFour.items().size == 3 && views.marqueeView.messages.size == 2
        }
        println("v1: " + views.root.texts())
        assertEquals(listOf("城乡居民医保缴费政策解读", "来源：", "2024-05-21 10:00:00"), views.recyclerTwo.getChildAt(0).texts())
        // The view model keeps the two banner sets apart: 3 index banners and 2 dynamic banners.
        assertEquals(listOf(3, 2), listOf(fragment.viewModel.indexBanners, fragment.viewModel.dynamicBanners).map { (it.value as Resource.Success).data!!.size })
        views.recyclerFour.clickItem(0)
        assertEquals("学习资料" to "http://portal.example/APPLogin/ZCGGInfo?ID=9", host.openedWeb())
        views.studyMoreText.performClick()
        // The study "more" link adds UserID=2, the signed-in user, to the list address.
        assertEquals("学习资料" to "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11&UserID=2", host.openedWeb())
        views.textTwo.performClick()
        assertEquals("投诉建议" to "http://portal.example/APPLogin/AppTouSuView", host.openedWeb())
        // Clicking the first item of recyclerThree opens no screen at all.
        views.recyclerThree.clickItem(0)
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
