/*
 * Shows the chat kit's conversation list inside this screen and adds a toolbar drop-down for
 * creating a group, opening contacts or listing all group chats. initView places a new
 * ConversationListFragment in the container and wires the toolbar buttons. createObserver links
 * the shared refresh-group event to a group request on ChatViewModel, and links that request's
 * result to handleGroups. The result arrives as a raw JSON string, which is parsed with Gson; its
 * groups are passed on only for code 200, and request errors appear as a toast.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.network.state.Resource
import app.ui.dialog.menu.MenuDialog
import app.ui.dialog.menu.MenuItemListener
import app.util.Navigator
import app.util.UserManager
import app.base.dialog.CommonDialog
import app.util.DisplayUtil
import com.google.gson.Gson
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.ChatGroupAllBean
import com.tornebex.partyorganize.databinding.ActivityConversationListBinding
import com.tornebex.partyorganize.viewmodel.ChatViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.jason.mvvm.base.viewmodel.BaseViewModel
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

/**
 * 会话列表界面
 */
class ConversationListActivity : BaseActivity<BaseViewModel, ActivityConversationListBinding>(),
    View.OnClickListener {

    val chatViewModel: ChatViewModel by viewModels()

    private fun obtainGroups(refresh: Boolean?) {
        // When no user info is stored, the id sent is an empty string.
        chatViewModel.getAllJoinGroup(UserManager.getUserInfo()?.id ?: "", false)
    }

    private fun handleGroups(result: Resource<String>) {
        // parseState sends the raw response string to onSuccess, or sends an error object whose
        // errorMsg becomes the toast text.
        parseState(result, onSuccess = {
            val bean = Gson().fromJson(it, ChatGroupAllBean::class.java)
            if (bean.code == 200) {
                // A response with any code other than 200 is dropped with no message to the user.
                generateGroupAvatars(bean.groups)
            }
        }, onError = {
            showToastMessage(it.errorMsg)
        })
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers use this activity as lifecycle owner, so each refresh event starts a new
        // group request only while the screen is alive.
        eventViewModel.refreshGroupEvent.observe(this) { obtainGroups(it) }
        chatViewModel.joinGroupResult.observe(this) { handleGroups(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置标题
        mDatabind.toolbar.backButton.setOnClickListener(this::onCloseClick)
        mDatabind.toolbar.titleText.setText(2131820608)
        mDatabind.toolbar.rightButton.visibility = View.VISIBLE
        mDatabind.toolbar.rightButton.setImageResource(2131231370)
        mDatabind.toolbar.rightButton.setOnClickListener(this)
        // replace rather than add keeps a single conversation list fragment in the container even
        // if initView runs again.
        val fragment = ConversationListFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onClick(v: View?) {
        // Menu positions follow the order of the addItem calls, so adding or reordering items must
        // also change the branches of the when below. The built menu is shown under the right
        // toolbar button, shifted 80dp to the left.
        MenuDialog(this).apply {
            addItem("创建群组", 2131231371, -1)
            addItem("通讯录", 2131231372, -1)
            addItem("全部群聊", 2131231373, -1)
            setAutoDismiss(true)
            // The 120dp menu width is converted to pixels for the current screen density.
            setWidth(DisplayUtil.dp2px(this@ConversationListActivity, 120))
            setStyle(2131886835)
            setListener(object : MenuItemListener {
                override fun onItemClick(dialog: CommonDialog?, view: View?, position: Int) {
                    when (position) {
                        0 -> {
                            // 创建群组
                            val selectedUserList: ArrayList<UserInfo> = ArrayList()
                            // The current user is put in the list first, so the contacts picker
                            // starts with that user already chosen for the new group.
                            val userInfo = RongUserInfoManager.getInstance().currentUserInfo
                            selectedUserList.add(userInfo)
                            // true opens contacts in group-creation mode with the preselected
                            // list, and the contacts item below passes false with an empty list.
                            Navigator.openContacts(this@ConversationListActivity, true, selectedUserList)
                        }
                        1 -> {
                            // 通讯录
                            Navigator.openContacts(this@ConversationListActivity, false, ArrayList())
                        }
                        2 -> {
                            // 全部群聊
                            Navigator.startActivity(this@ConversationListActivity, ChatGroupAllActivity::class.java)
                        }
                    }
                }
            })
        }.create().showAsDropDown(mDatabind.toolbar.rightButton, DisplayUtil.dp2px(this, -80), 0)
    }

    override fun getLayoutId(): Int = 2131492898
}
