/*
 * Lists the group chats the current user has joined and opens a group conversation when a row is
 * tapped. initView starts loading by calling onRefresh directly, which asks ChatViewModel for the
 * groups. The result arrives through joinGroupResult as a JSON string, which Gson parses into
 * ChatGroupAllBean to fill the adapter. Pull-to-refresh reruns the same request, and load-more
 * does nothing because the list is not paged.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.ChatGroupAllBean
import com.tornebex.partyorganize.databinding.ActivityChatGroupAllBinding
import com.tornebex.partyorganize.ui.adapter.ChatGroupAllAdapter
import com.tornebex.partyorganize.viewmodel.ChatViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util.Navigator
import app.util.UserManager
import io.rong.imlib.model.Conversation

class ChatGroupAllActivity : BaseActivity<ChatViewModel, ActivityChatGroupAllBinding>(),
    OnRefreshLoadMoreListener {

    /**
     * Created lazily on first use in initView; the same instance then serves both the list and the
     * click lookups.
     */
    private val mAdapter by lazy { ChatGroupAllAdapter() }

    override fun createObserver() {
        super.createObserver()
        viewModel.joinGroupResult.observe(this, { result ->
            parseState(result, {
                val bean = Gson().fromJson(it, ChatGroupAllBean::class.java)
                // Only code 200 replaces the list; any other code keeps the previous rows and
                // shows no message.
                if (bean.code == 200) {
                    mAdapter.setList(bean.groups)
                    generateGroupAvatars(bean.groups)
                }
            }, {
                showToastMessage(it.errorMsg)
            })
            // Runs after both success and error, so the refresh spinner is stopped whichever way
            // the request ends.
            finishRefreshAndLoad(mDatabind.refreshLayout)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.backButton.setOnClickListener { onBackClicked(it) }
        // 标题文字资源
        mDatabind.toolbar.titleText.setText(2131821312)

        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDatabind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Triggers the first load without the user pulling to refresh.
        onRefresh(mDatabind.refreshLayout)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position indexes the adapter data, which setList replaces as a whole, so it matches
        // the tapped row.
        val bean = mAdapter.data[position]
        Navigator.openConversation(this, Conversation.ConversationType.GROUP, bean.id, bean.name)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getAllJoinGroup(
            UserManager.getUserInfo()?.id ?: ""
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 不分页，无需加载更多
    }

    override fun getLayoutId(): Int = R.layout.activity_chat_group_all

}
