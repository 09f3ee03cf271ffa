package com.tornebex.partyorganize.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.manager.ActivityStack
import app.network.state.Resource
import app.ui.dialog.sheet.MessageDialog
import app.ui.dialog.sheet.MessageListener
import app.util.AvatarCache
import app.util.AvatarHelper
import app.util.Navigator
import app.util.UserManager
import com.google.gson.Gson
import com.jason.mvvm.base.dialog.BaseDialog
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.GroupUserMemberBean
import com.tornebex.partyorganize.databinding.ActivityChatInfoSettingBinding
import com.tornebex.partyorganize.ui.MainActivity
import com.tornebex.partyorganize.ui.adapter.ChatUserInfoAdapter
import com.tornebex.partyorganize.viewmodel.ChatViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import io.rong.imlib.model.UserInfo
import support.party.app.ui.dialog.InputCallback
import support.party.app.ui.dialog.InputDialog

/**
 * Settings of a chat, opened from the conversation screen. Extras: "isGroupChat" (Boolean),
 * "targetId" (the user or group id) and "isGroup" (the user or group name). A group chat shows
 * its members, the rename row and the quit button; the disband button appears only for the
 * group's owner. A private chat shows the other user. The add cell opens the contacts in choice
 * mode with the shown members already checked, to create a group with them.
 */
class ChatInfoSettingActivity : BaseActivity<ChatViewModel, ActivityChatInfoSettingBinding>() {

    private var isGroupChat = false
    private var targetId = ""
    private var targetName = ""

    /**
     * The name sent with the last rename, taken over once the server accepts it.
     */
    private var pendingName = ""

    private val memberAdapter by lazy { ChatUserInfoAdapter(this) }

    private val currentUserId: String
        get() = UserManager.getUserInfo()?.id ?: ""

    override fun getLayoutId(): Int = R.layout.activity_chat_info_setting

    override fun initView(savedInstanceState: Bundle?) {
        isGroupChat = intent.getBooleanExtra("isGroupChat", false)
        targetId = intent.getStringExtra("targetId") ?: ""
        // The name travels under the key "isGroup" (see Navigator.openChatSettings).
        targetName = intent.getStringExtra("isGroup") ?: ""

        mDatabind.setLifecycleOwner(this)
        mDatabind.setViewModel(viewModel)
        mDatabind.setHandler(DialogHelper())
        // The rename row and the quit button follow loading; they only make sense in a group.
        viewModel.loading.value = isGroupChat

        mDatabind.toolbar.backButton.setOnClickListener { finish() }
        mDatabind.toolbar.titleText.text = if (isGroupChat) "群聊信息" else "聊天信息"
        mDatabind.line1.text = targetName
        // Shown once the server confirms that the current user owns the group.
        mDatabind.disbandButton.visibility = View.GONE

        mDatabind.groupMemberRecyclerView.layoutManager = GridLayoutManager(this, MEMBER_COLUMNS)
        mDatabind.groupMemberRecyclerView.adapter = memberAdapter
        memberAdapter.setOnItemClickListener(object : ChatUserInfoAdapter.OnItemClickListener2 {
            override fun onItemClick(view: View?, position: Int) {
                // Only the add cell (the last one) does something.
                if (position == memberAdapter.itemCount - 1) {
                    Navigator.openContacts(
                        this@ChatInfoSettingActivity, true, ArrayList(memberAdapter.getUserInfos())
                    )
                }
            }
        })

        if (isGroupChat) {
            viewModel.obtainGroupMember(targetId)
            viewModel.queryIsGroupLeader(currentUserId, targetId)
        } else {
            val members = mutableListOf<UserInfo>()
            UserManager.getUserInfo()?.let { members.add(toMember(it.id, it.name ?: "")) }
            members.add(toMember(targetId, targetName))
            memberAdapter.setUserInfos(members)
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.groupMemberResult.observe(this) { onGroupMembers(it) }
        viewModel.groupLeaderResult.observe(this) { result ->
            parseState(result, { isLeader ->
                mDatabind.disbandButton.visibility = if (isLeader == true) View.VISIBLE else View.GONE
            }, {
                mDatabind.disbandButton.visibility = View.GONE
            })
        }
        viewModel.modifyGroupResult.observe(this) { onGroupRenamed(it) }
        viewModel.exitGroupResult.observe(this) { result ->
            parseState(result, { leaveChat("已退出群聊") }, { showErrorDialog(it.errorMsg) })
        }
        viewModel.dismissGroupResult.observe(this) { result ->
            parseState(result, { leaveChat("群聊已解散") }, { showErrorDialog(it.errorMsg) })
        }
    }

    /**
     * The members come as a JSON string {"code":200,"users":[{"id":"…"}]}; another code shows
     * nothing new. Only ids are known, so the current user gets its own name and the others show
     * their id.
     */
    private fun onGroupMembers(result: Resource<String>) {
        parseState(result, { json ->
            val bean = try {
                Gson().fromJson(json, GroupUserMemberBean::class.java)
            } catch (e: Exception) {
                null
            }
            if (bean != null && bean.code == 200) {
                val currentUser = UserManager.getUserInfo()
                val members = bean.users.map {
                    val name = if (it.id == currentUser?.id) currentUser?.name ?: it.id else it.id
                    toMember(it.id, name)
                }
                memberAdapter.setUserInfos(members.toMutableList())
            }
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    private fun onGroupRenamed(result: Resource<Any>) {
        parseState(result, {
            targetName = pendingName
            mDatabind.line1.text = targetName
            // The IM kit shows the new name in the conversation list and the chat title.
            AvatarCache.saveGroupAvatar(
                targetId, targetName,
                Uri.parse(AvatarHelper.generateDefaultAvatar(this, targetId, targetName))
            )
            showSuccessDialog("修改成功")
        }, {
            showErrorDialog(it.errorMsg)
        })
    }

    /**
     * After quitting or disbanding, the conversation is closed too: back to the conversation list
     * (or the main screen when the chat was opened from elsewhere).
     */
    private fun leaveChat(message: String) {
        showToastMessage(message)
        ActivityStack.finishToActivity(MainActivity::class.java, ConversationListActivity::class.java)
        finish()
    }

    /**
     * The portrait is the default avatar drawn for the member; the adapter puts the image host in
     * front of the path.
     */
    private fun toMember(id: String, name: String): UserInfo {
        val portrait = AvatarHelper.generateDefaultAvatar(this, id, name)
        return UserInfo(id, name, Uri.parse(portrait))
    }

    /**
     * Bound to the rename row and the quit / disband buttons.
     */
    inner class DialogHelper {

        fun showRenameDialog() {
            InputDialog(this@ChatInfoSettingActivity)
                .setTitle("修改群名称")
                .setHint("请输入群名称")
                .setPositiveText("确定")
                .setNegativeText("取消")
                .setAutoDismiss(false)
                .setCallback(object : InputCallback {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?, text: String?) {
                        // An empty name is refused and the dialog stays open.
                        if (text.isNullOrEmpty()) {
                            showToastMessage("请输入群名称")
                            return
                        }
                        pendingName = text
                        viewModel.modifyGroupName(currentUserId, targetId, text)
                        dialog?.dismiss()
                    }
                })
                .show()
        }

        fun showQuitDialog() {
            confirm("退出群聊", "确定退出该群聊吗？") {
                viewModel.exitGroup(currentUserId, targetId)
            }
        }

        fun showDisbandDialog() {
            confirm("解散群聊", "解散后所有成员将退出该群聊，确定解散吗？") {
                viewModel.dismissGroup(currentUserId, targetId)
            }
        }

        private fun confirm(title: String, message: String, action: () -> Unit) {
            MessageDialog(this@ChatInfoSettingActivity)
                .setTitle(title)
                .setMessage(message)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setListener(object : MessageListener {
                    override fun onCancel(dialog: BaseDialog?) {
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        action()
                    }
                })
                .show()
        }
    }

    companion object {
        private const val MEMBER_COLUMNS = 5
    }
}
