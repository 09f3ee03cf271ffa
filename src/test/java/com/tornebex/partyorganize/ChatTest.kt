/*
 * ChatJobsBase gives the chat tests a signed-in, IM-connected session and helpers that find and
 * tap views by their text in windows and dialogs. ChatTest checks two things: the conversation
 * list and its menu, and what happens when the stored IM token is refused. signInToIm must run
 * first. It marks the agreement, posts the agreement event, logs in and waits until the IM client
 * reports the user's id. receive puts a message straight into MessageStore, and networkDown points
 * Url.baseUrl at a closed port so later requests fail.
 */
package com.tornebex.partyorganize

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.UserManager
import com.tornebex.partyorganize.http.Url
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.activity.ChatGroupAllActivity
import com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity
import com.tornebex.partyorganize.ui.activity.ConversationActivity
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.MessageStore
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The IM reached as the app reaches it, and the taps the chat screens take. */
abstract class ChatJobsBase : AppTest() {
    /** Agreement event (MyApp then sets up the IM kit), login through the login screen, main screen. */
    protected fun signInToIm(phone: String = "13800000002"): MainActivity {
        // Both the stored flag and the posted event are set, so the app proceeds as if the
        // agreement had been accepted before login.
        UserManager.setAgreed(true)
        MyApp.instance.getEventViewModel().agreementAcceptedEvent.postValue(true)
        val main = follow(signIn(phone), MainActivity::class.java)
        val id = UserManager.getUserInfo()!!.id
        // The IM connects after login in the background. Polling until currentUserId equals the
        // profile's id means later helpers meet a connected client.
        waitFor("IM connection") { RongIMClient.getInstance().currentUserId == id }
        return main
    }

    /**
     * Stores a message from the given sender without going through the UI, so a list opened later
     * can show it.
     */
    protected fun receive(from: String, type: Conversation.ConversationType, target: String, text: String) =
        MessageStore.getInstance().send(from, type, target, text)

    protected fun <T : Activity> menuEntry(list: ConversationListActivity, entry: String, next: Class<T>): T {
        list.mDatabind.toolbar.rightButton.performClick()
        // The right button opens a menu dialog; the entry is tapped in that latest dialog before
        // the started activity is followed.
        click(dialogView(), entry)
        return follow(list, next)
    }

    /** Conversation list, "全部群聊", the group's row. */
    protected fun openGroupChat(list: ConversationListActivity, name: String = "和平社区党员群"): ConversationActivity {
        val groups = menuEntry(list, "全部群聊", ChatGroupAllActivity::class.java)
        // Group rows load asynchronously, so at least one must exist before rows() lays them out.
        waitFor("groups") { groups.mDatabind.recyclerView.adapter!!.itemCount > 0 }
        // first throws if no row's texts contain the name, failing the test.
        groups.mDatabind.recyclerView.rows().first { it.texts().contains(name) }.performClick()
        return follow(groups, ConversationActivity::class.java)
    }

    protected fun openSettings(chat: ConversationActivity): ChatInfoSettingActivity {
        chat.mDatabind.toolbar.rightButton.performClick()
        return follow(chat, ChatInfoSettingActivity::class.java)
    }

    protected fun send(chat: ConversationActivity, text: String) {
        // single() requires exactly one EditText in the conversation window.
        chat.window.decorView.all<EditText>().single().setText(text)
        click(chat.window.decorView, "发送")
    }

    protected fun Activity.shows(text: String) = window.decorView.texts().contains(text)

    protected fun networkDown() {
        // Nothing listens on loopback port 1, so every request after this fails with a connection
        // error until the next test sets the base URL again.
        Url.baseUrl = "http://127.0.0.1:1/"
    }

    /** Taps the text as a finger would: the nearest clickable view holding it gets the click. */
    protected fun click(root: View, text: String) {
        // first takes the earliest match in tree order, hidden views included, and throws if no
        // TextView has exactly this text.
        var view: View = root.all<TextView>().first { it.text.toString() == text }
        // Climbs to the closest clickable ancestor; if none is clickable, the topmost view reached
        // gets the click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
    }

    protected fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * Unlike dialogView, gathers the texts of every dialog still showing, so older dialogs left
     * open count too.
     */
    protected fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.texts() }

    protected inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * Pre-order list of the view and all its descendants, which all() filters by type.
     */
    protected fun View.tree(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()

    /** Lays the list out as the screen would and returns its row views. */
    protected fun RecyclerView.rows(): List<View> {
        // An exact 4000-pixel height gives room to bind the rows; a row beyond it would have no
        // holder, and the !! below would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }
}

class ChatTest : ChatJobsBase() {
    @Test
    fun connectListConversationsAndMenu() {
        signInToIm()
        // A private message from user 1 to user 2, stored before the list is opened.
        receive("1", Conversation.ConversationType.PRIVATE, "2", "晚上开会")
        val home = launch(PartyMemberHomeActivity::class.java)
        click(home.window.decorView, home.getString(R.string.party_chat))
        val list = follow(home, ConversationListActivity::class.java)
        waitFor("conversation row") { list.shows("晚上开会") }
        // The other user's row must not be labelled with the signed-in user's name.
        assertFalse("another user's row takes the logged-in user's name", list.shows(UserManager.getUserInfo()!!.name.orEmpty()))
        list.mDatabind.toolbar.rightButton.performClick()
        // The menu dialog must hold exactly these three texts, in this order.
        assertEquals(listOf("创建群组", "通讯录", "全部群聊"), dialogView().texts())
    }

    @Test
    fun refusedTokenLeavesImDisconnected() {
        signInToIm()
        // Only the stored IM token changes. Relaunching MainActivity makes the app connect with
        // it, and the wait expects the client to end with no current user.
        UserManager.saveUserInfo(UserManager.getUserInfo()!!.copy(rongTotkn = "expired"))
        launch(MainActivity::class.java)
        waitFor("disconnect") { RongIMClient.getInstance().currentUserId == null }
        receive("1", Conversation.ConversationType.PRIVATE, "2", "晚上开会")
        val list = launch(ConversationListActivity::class.java)
        // While disconnected, the list window shows only its title and the empty-state text, not
        // the stored message.
        assertEquals(listOf("消息", "暂无会话"), list.window.decorView.texts())
        assertNull(RongUserInfoManager.getInstance().currentUserInfo)
    }
}
