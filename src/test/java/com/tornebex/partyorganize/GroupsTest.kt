/*
 * Tests the all-groups screen: opening a group passes its type, target id and title to the chat
 * through intent extras, and pull-to-refresh reloads the list from the server. A second group is
 * created by posting straight to the test server's create-group endpoint, outside the app, so only
 * a refresh can bring it onto the screen. A failed refresh shows a network toast and leaves the
 * rows already shown in place.
 */
package com.tornebex.partyorganize

import com.tornebex.partyorganize.ui.activity.ChatGroupAllActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test

class GroupsTest : ChatJobsBase() {
    /**
     * Each row must hold exactly one text; single() throws on zero or several.
     */
    private fun ChatGroupAllActivity.names() = mDatabind.recyclerView.rows().map { it.texts().single() }

    @Test
    fun allGroupsOpenConversation() {
        signInToIm()
        val chat = openGroupChat(launch(ConversationListActivity::class.java))
        assertEquals(listOf("group", "g1", "和平社区党员群"), listOf("ConversationType", "targetId", "title").map { chat.intent.getStringExtra(it) })
        assertEquals("和平社区党员群", chat.mDatabind.toolbar.titleText.text)
    }

    @Test
    fun refreshReplacesListAndShowsErrors() {
        signInToIm()
        val groups = menuEntry(launch(ConversationListActivity::class.java), "全部群聊", ChatGroupAllActivity::class.java)
        waitFor("groups") { groups.mDatabind.recyclerView.adapter!!.itemCount == 1 }
        val form = FormBody.Builder().add("UserID", "1").add("groupName", "志愿者群").add("str_userID", "1,2").build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "AppLogin/App_r_CreateGroup").post(form).build()).execute().close()
        // The wait ends as soon as the count leaves 1; the exact list below shows the refresh
        // replaced the rows rather than appending them.
        groups.mDatabind.refreshLayout.pull("refreshed") { groups.mDatabind.recyclerView.adapter!!.itemCount != 1 }
        assertEquals(listOf("和平社区党员群", "志愿者群"), groups.names())
        // With the network down, the refresh must show the error toast and leave both rows as they
        // were.
        networkDown()
        groups.mDatabind.refreshLayout.pull("error toast") { latestToast() == "网络连接失败，请检查网络" }
        assertEquals(listOf("和平社区党员群", "志愿者群"), groups.names())
    }
}
