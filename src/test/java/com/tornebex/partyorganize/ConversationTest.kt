/*
 * Drives group and private chats end to end against the test server held by ChatJobsBase. Each
 * test signs in to IM, opens a chat from the conversation list and then its settings screen.
 * Results are read both from the views and from server state (groupsOf, groupMembers), so each
 * change is checked on screen and as stored. The signed-in account decides the role: the default
 * account owns group g1, while 13800000001 is an ordinary member of it.
 */
package com.tornebex.partyorganize

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tornebex.partyorganize.ui.activity.ContactsListActivity
import com.tornebex.partyorganize.ui.activity.ConversationActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity
import com.tornebex.partyorganize.ui.adapter.ContactsListAdapter
import io.rong.imlib.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ConversationTest : ChatJobsBase() {
    /**
     * The grid ends in one extra row that is not a member, so the helper waits for count + 1
     * items, drops the last row and returns the name text of the others in adapter order. Example:
     * members(3) waits for 4 items and returns 3 names.
     */
    private fun ChatInfoSettingActivity.members(count: Int): List<String> {
        waitFor("members") { mDatabind.groupMemberRecyclerView.adapter!!.itemCount == count + 1 }
        return mDatabind.groupMemberRecyclerView.rows().dropLast(1).map { it.findViewById<TextView>(R.id.name).text.toString() }
    }

    @Test
    fun sendAndGroupSettings() {
        signInToIm()
        val list = launch(ConversationListActivity::class.java)
        val chat = openGroupChat(list)
        // Injects an incoming message from user "1" into group g1 before replying, so the chat
        // holds one received and one sent message.
        receive("1", Conversation.ConversationType.GROUP, "g1", "开会了")
        send(chat, "收到")
        // The list check uses the reply text, so it only passes once the conversation list's
        // preview has moved on to the latest message.
        waitFor("sent") { chat.shows("开会了") && chat.shows("收到") && list.shows("收到") }
        assertTrue(list.shows("和平社区党员群"))
        val settings = openSettings(chat)
        // The server lists g1's members as 2, 1, 4, and the grid keeps that order; the signed-in
        // user "2" is shown by display name and the other two by id.
        assertEquals(listOf("李娜", "1", "4"), settings.members(3))
        // The disband button shows for the owner here; memberQuitsGroup asserts it is hidden for
        // an ordinary member.
        waitFor("owner") { settings.mDatabind.disbandButton.isShown }
        assertEquals(listOf("群聊信息", "和平社区党员群"), listOf(settings.mDatabind.toolbar.titleText.text, settings.mDatabind.line1.text))
        click(settings.window.decorView, "修改群名称")
        // Confirming with an empty name must keep the dialog open and show a prompt toast instead
        // of sending anything.
        val rename = dialogView()
        click(rename, "确定")
        assertEquals(listOf(true, "请输入群名称"), listOf(rename.isShown, latestToast()))
        rename.all<EditText>().single().setText("和平党员群")
        click(rename, "确定")
        waitFor("renamed") { settings.mDatabind.line1.text == "和平党员群" && dialogTexts().contains("修改成功") }
        // The new name must also be stored on the server under user "2"'s groups, not just shown
        // on this screen.
        assertEquals("和平党员群", server.groupsOf("2")["g1"])
        waitFor("list follows the name") { list.shows("和平党员群") }
        settings.mDatabind.disbandButton.performClick()
        assertTrue(dialogView().texts().contains("解散后所有成员将退出该群聊，确定解散吗？"))
        click(dialogView(), "确定")
        // Disbanding closes the settings screen and the chat above it, but the conversation list
        // stays open.
        waitFor("disbanded") { settings.isFinishing && chat.isFinishing }
        assertEquals(listOf(emptyMap<String, String>(), "群聊已解散", false), listOf(server.groupsOf("2"), latestToast(), list.isFinishing))
    }

    @Test
    fun memberQuitsGroup() {
        // Signs in as a plain member of g1, so quitting is allowed and the disband button stays
        // hidden.
        signInToIm("13800000001")
        val settings = openSettings(openGroupChat(launch(ConversationListActivity::class.java)))
        settings.members(3)
        assertFalse(settings.mDatabind.disbandButton.isShown)
        settings.mDatabind.quitButton.performClick()
        assertTrue(dialogView().texts().contains("确定退出该群聊吗？"))
        click(dialogView(), "确定")
        waitFor("quit") { settings.isFinishing }
        // User "1" is gone from the server's member list, and the owner and the remaining member
        // are kept in their order.
        assertEquals(listOf(listOf("2", "4"), "已退出群聊"), listOf(server.groupMembers("g1"), latestToast()))
    }

    @Test
    fun ownerCannotQuitAndPrivateChatSettings() {
        signInToIm()
        val list = launch(ConversationListActivity::class.java)
        val group = openSettings(openGroupChat(list))
        // The owner's quit request passes through the same confirm dialog, then fails with an
        // error dialog.
        group.mDatabind.quitButton.performClick()
        click(dialogView(), "确定")
        waitFor("error dialog") { dialogTexts().contains("群主不能退出群组，请解散群组") }
        // The failed quit leaves membership untouched on the server, and the settings screen stays
        // open.
        assertEquals(listOf("2", "1", "4"), server.groupMembers("g1"))
        assertFalse(group.isFinishing)

        val contacts = menuEntry(list, "通讯录", ContactsListActivity::class.java)
        // Waits for all 5 contacts, because row positions are looked up in the adapter data below.
        waitFor("contacts") { contacts.mDatabind.recyclerView.adapter!!.itemCount == 5 }
        val names = (contacts.mDatabind.recyclerView.adapter as ContactsListAdapter).data.map { it.name }
        // Rows follow the adapter data order, so the index of the name in that data picks the
        // matching row to click.
        contacts.mDatabind.recyclerView.rows()[names.indexOf("张伟")].performClick()
        val private = openSettings(follow(contacts, ConversationActivity::class.java))
        // A private chat's grid shows the two participants plus the trailing non-member row.
        assertEquals(listOf("李娜", "张伟"), private.members(2))
        assertEquals("聊天信息", private.mDatabind.toolbar.titleText.text)
        // Quit, disband and rename are all hidden in private chat settings; the rename entry is
        // found by its text because it has no binding field here.
        assertEquals(listOf(false, false, false), listOf(private.mDatabind.quitButton, private.mDatabind.disbandButton,
            private.window.decorView.all<TextView>().first { it.text == "修改群名称" }).map { it.isShown })
        // The trailing row's add button opens the contact picker.
        private.mDatabind.groupMemberRecyclerView.rows().last().findViewById<View>(R.id.add_button_container).performClick()
        val choose = follow(private, ContactsListActivity::class.java)
        // Both current participants, ids "1" and "2", must already be checked when the picker
        // opens.
        waitFor("members pre-checked") { (choose.mDatabind.recyclerView.adapter as ContactsListAdapter).getCheckedItems().map { it.id } == listOf("1", "2") }
    }
}
