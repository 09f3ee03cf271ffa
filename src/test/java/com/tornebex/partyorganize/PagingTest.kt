/*
 * Checks paging and server errors for the four lists on WalkIntoVillageFragment, and the error
 * messages on both home screens. withFailingBackend points the shared Url.baseUrl at a local
 * server that answers every path with the same error body. It runs the given block, then restores
 * the main test server's address and stops the failing server, even if the block throws. Lists are
 * compared by the ids in their adapters' data.
 */
package com.tornebex.partyorganize

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sun.net.httpserver.HttpServer
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageBindingImpl
import com.tornebex.partyorganize.http.Url
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.fragment.IndexFragment
import com.tornebex.partyorganize.ui.fragment.IndexV1Fragment
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

class PagingTest : AppTest() {

    /**
     * The cast assumes every list checked here has an adapter holding
     * DynamicOrCommunityDataInfoBean items.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.ids() = (adapter as BaseQuickAdapter<DynamicOrCommunityDataInfoBean, *>).data.map { it.id }

    private fun <T> withFailingBackend(msg: String, block: () -> T): T {
        // Port 0 lets the system pick a free port, which is read back from failing.address.port.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { exchange ->
            val body = "{\"code\":1,\"msg\":\"$msg\",\"data\":null}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        failing.start()
        // Url.baseUrl is shared by every request; restoring it in finally keeps a failed block
        // from leaving later steps pointed at the stopped server.
        Url.baseUrl = "http://127.0.0.1:${failing.address.port}/"
        try {
            return block()
        } finally {
            Url.baseUrl = server.baseUrl()
            failing.stop(0)
        }
    }

    @Test
    fun loadMoreAsksForTheNextPageUntilAnEmptyPageEndsIt() {
        signIn()
        val main = launch(MainActivity::class.java)
        main.mDatabind.partyTab.performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<WalkIntoVillageFragment>().single()
        val views = tab.mDatabind as FragmentWalkIntoVillageBindingImpl
        val layout = views.refreshLayout
        // Each of the four lists first shows a page of 2 items.
        waitFor("first pages") { listOf(views.activityDynamicList, views.doubleSectionList, views.trinityList, views.upcomingEventsList).all { it.ids().size == 2 } }
        // One load-more pull adds a third item to the activity list. It replaces the
        // double-section page (checked as 4, 5, 6 below), and it gets an empty next page for the
        // trinity list, which keeps 7 and 8.
        layout.pull("second pages", loadMore = true) { views.activityDynamicList.ids() == listOf(1, 2, 3) && views.doubleSectionList.ids().size == 3 && tab.viewModel.trinityLiveData.value!!.isEmpty }
        assertEquals(listOf(4, 5, 6), views.doubleSectionList.ids())
        assertEquals(listOf(7, 8), views.trinityList.ids())
        // The empty page turns auto load more off on the refresh layout.
        assertFalse("an empty page ends loading more", layout.autoLoadMore())
        // Every list's answer must be in before the next pull: a late one would end that pull early.
        val states = tab.viewModel.run { listOf(activityDynamicsLiveData, doubleConnectionLiveData, trinityLiveData, upcomingEventsLiveData) }
        fun allAnswered(success: Boolean) = states.all { it.value?.isSuccess == success }

        // A refresh against the failing server must show its message, leave all four states
        // failed, and keep the rows already loaded.
        withFailingBackend("服务器维护中") {
            layout.pull("error shown") { ShadowToast.showedToast("服务器维护中") && allAnswered(false) }
        }
        assertEquals(listOf(1, 2, 3), views.activityDynamicList.ids())
        // A successful refresh goes back to the first page, 1 and 2, and marks all four states
        // successful again.
        layout.pull("refreshed") { views.activityDynamicList.ids() == listOf(1, 2) && allAnswered(true) }
        withFailingBackend("服务器繁忙") {
            // A failed load more adds nothing; the next load more still gets page two (ids 1, 2,
            // 3), so the failure did not move paging forward.
            layout.pull("paging error shown", loadMore = true) { ShadowToast.showedToast("服务器繁忙") && allAnswered(false) }
        }
        assertEquals(listOf(1, 2), views.activityDynamicList.ids())
        layout.pull("second page again", loadMore = true) { views.activityDynamicList.ids() == listOf(1, 2, 3) }
    }

    @Test
    fun homeScreensShowTheServersErrorMessage() = withFailingBackend("服务器维护中") {
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        waitFor("notice fallback") { home.mDatabind.marqueeView.messages == listOf("暂无公告") && ShadowToast.showedToast("服务器维护中") }

        val host = launch(AppCompatActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, IndexV1Fragment()).commitNow()
        // The V1 fragment's banner error shows the same message behind a "1:" prefix.
        waitFor("banner error") { ShadowToast.showedToast("1:服务器维护中") }
    }
}
