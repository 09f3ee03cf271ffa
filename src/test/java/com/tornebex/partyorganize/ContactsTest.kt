/*
 * Exercises ContactsListActivity, reached from the conversation list's menu. The tests cover
 * browsing and searching contacts, opening a private chat, and choosing members for a group named
 * in a dialog. The helpers read the screen's ContactsListAdapter. row maps a name to its data
 * index and returns the laid-out row there, and search types a query and waits for an expected
 * count. choose opens the screen through "创建群组" and waits until only user 2, the signed-in user,
 * is pre-checked. Created groups and their members are read back from the stub server.
 */
package com.tornebex.partyorganize

import android.widget.EditText
import com.tornebex.partyorganize.ui.activity.ContactsListActivity
import com.tornebex.partyorganize.ui.activity.ConversationActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.adapter.ContactsListAdapter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ContactsTest : ChatJobsBase() {
    private fun ContactsListActivity.contacts() = mDatabind.recyclerView.adapter as ContactsListAdapter

    /**
     * indexOfFirst gives -1 for an unknown name, which makes the row lookup throw.
     */
    private fun ContactsListActivity.row(name: String) =
        mDatabind.recyclerView.rows()[contacts().data.indexOfFirst { it.name == name }]

    private fun ContactsListActivity.search(text: String, count: Int): List<String?> {
        mDatabind.searchInput.setText(text)
        // Filtering can finish after the text change, so the looper runs until the count matches
        // what the caller expects.
        waitFor("search $text") { contacts().itemCount == count }
        return contacts().data.map { it.name }
    }

    private fun choose(list: ConversationListActivity): ContactsListActivity {
        val contacts = menuEntry(list, "创建群组", ContactsListActivity::class.java)
        waitFor("self pre-checked") { contacts.contacts().getCheckedItems().map { it.id } == listOf("2") }
        return contacts
    }

    @Test
    fun browseSearchAndChat() {
        signInToIm()
        receive("1", Conversation.ConversationType.PRIVATE, "2", "晚上开会")
        // Cached info for user 1 is replaced by an entry without a name, so the list can only show
        // a name once the contacts load supplies one; the wait below checks this.
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo("1", null, null))
        val list = launch(ConversationListActivity::class.java)
        val contacts = menuEntry(list, "通讯录", ContactsListActivity::class.java)
        waitFor("contacts") { contacts.contacts().itemCount == 5 }
        // Each contact carries an index letter, and two contacts share Z.
        assertEquals(mapOf("陈静" to "C", "李娜" to "L", "王强" to "W", "张伟" to "Z", "赵敏" to "Z"),
            contacts.contacts().data.associate { it.name to it.baseIndexTag })
        waitFor("contact names for the IM") { list.shows("张伟") }
        assertEquals(listOf("李娜"), contacts.search("李", 1))
        assertEquals(5, contacts.search("", 5).size)
        // A query in Latin letters finds a contact just as a name character does.
        assertEquals(listOf("张伟"), contacts.search("zhangw", 1))
        contacts.mDatabind.recyclerView.rows()[0].performClick()
        val chat = follow(contacts, ConversationActivity::class.java)
        // The first row opens a private conversation with target 1, titled with that contact's
        // name.
        assertEquals(listOf("private", "1", "张伟"), listOf("ConversationType", "targetId", "title").map { chat.intent.getStringExtra(it) })
        assertTrue(chat.shows("张伟"))
    }

    @Test
    fun createGroup() {
        signInToIm()
        val list = launch(ConversationListActivity::class.java)
        val contacts = choose(list)
        val done = contacts.mDatabind.doneButton
        // With only the user pre-checked, the button is disabled. Once one more member is chosen
        // it reads 完成(2), a count that includes the user.
        assertFalse(done.isEnabled)
        contacts.row("赵敏").performClick()
        assertEquals("完成(2)", done.text)
        done.performClick()
        val dialog = dialogView()
        assertTrue(dialog.texts().containsAll(listOf("编辑昵称", "创建", "返回")))
        click(dialog, "创建")
        // Tapping create before a name is typed keeps the dialog open, and the server still holds
        // only g1.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(mapOf("g1" to "和平社区党员群"), server.groupsOf("2"))
        dialog.all<EditText>().single().setText("周末活动群")
        click(dialog, "创建")
        // Both the server-side group and the queued chat start arrive after the request, so both
        // are awaited.
        waitFor("group created") { server.groupsOf("2")["g2"] == "周末活动群" && shadowOf(contacts).peekNextStartedActivity() != null }
        // Members are the creator 2 and the chosen contact 4.
        assertEquals(listOf("2", "4"), server.groupMembers("g2"))
        val chat = follow(contacts, ConversationActivity::class.java)
        assertTrue(contacts.isFinishing)
        assertEquals(listOf("group", "g2", "周末活动群"), listOf("ConversationType", "targetId", "title").map { chat.intent.getStringExtra(it) })
        send(chat, "欢迎")
        // Sending a message makes the new group appear, by name and with that message, in the
        // conversation list still open behind.
        waitFor("group row named") { list.shows("周末活动群") && list.shows("欢迎") }
    }

    @Test
    fun choiceRulesAndFailures() {
        signInToIm()
        val contacts = choose(launch(ConversationListActivity::class.java))
        val done = contacts.mDatabind.doneButton
        contacts.row("李娜").performClick()
        // After this tap the button is disabled and shows no count.
        assertEquals(listOf(false, "完成"), listOf(done.isEnabled, done.text))
        contacts.row("张伟").performClick()
        contacts.row("张伟").performClick()
        // Two taps on the same row leave the button disabled, now reading 完成(1).
        assertEquals(listOf(false, "完成(1)"), listOf(done.isEnabled, done.text))
        // A third tap on the row lets done go on to the name dialog.
        contacts.row("张伟").performClick()
        done.performClick()
        dialogView().all<EditText>().single().setText("新群")
        // The network is cut after the name is entered, so the create request fails with the
        // connection toast and no chat starts.
        networkDown()
        click(dialogView(), "创建")
        waitFor("error toast") { latestToast() == "网络连接失败，请检查网络" }
        assertFalse(contacts.isFinishing)
        assertNull(shadowOf(contacts).nextStartedActivity)
        ShadowToast.reset()
        // A new list opens the contacts again; with the network still down, the load fails and the
        // contacts list stays empty.
        val again = menuEntry(launch(ConversationListActivity::class.java), "通讯录", ContactsListActivity::class.java)
        waitFor("load error") { latestToast() == "网络连接失败，请检查网络" && again.contacts().itemCount == 0 }
    }
}
