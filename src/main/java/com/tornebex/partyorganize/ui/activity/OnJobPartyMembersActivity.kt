/*
 * Shows a paged list of on-job party member items for the current user and opens a sign-in page
 * for items that are under way. The refresh layout's callbacks ask the view model for a fresh
 * first load (true) or the next page (false), each keyed by the stored user's id. The observer
 * passes every list state to handleListState together with the adapter and the refresh layout.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityOnjobPartyMembersBinding
import com.tornebex.partyorganize.ui.adapter.OnJobPartyMemberAdapter
import com.tornebex.partyorganize.viewmodel.OnJobPartyMembersViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OnJobPartyMembersActivity:BaseActivity<OnJobPartyMembersViewModel,ActivityOnjobPartyMembersBinding>(),OnRefreshLoadMoreListener {
    private val mAdapter: OnJobPartyMemberAdapter by lazy { OnJobPartyMemberAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_onjob_party_members
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.backButton.setOnClickListener {
            finish()
        }
        mDatabind.toolbar.titleText.setText(R.string.on_job_party_members)

        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDatabind.recyclerView.adapter = mAdapter
        // Items in either of the two listed states only show that state in a warning dialog, and
        // any other state is treated as open for sign-in.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data[position]
            when(data.state){
                "未开始" -> {
                    showWarnDialog(data.state)
                }
                "已结束" -> {
                    showWarnDialog(data.state)
                }
                else -> {
                    //打开签到页面
                    val weiduJingdu =data.latitudeAndLongitude.split(",")
                    if(weiduJingdu.size >=2){
                        Navigator.openSignInOnJob(this, data.id,weiduJingdu[1],weiduJingdu[0])
                    }
                }
            }
        }
        // Triggers the first load as soon as the views are set up.
        onRefresh(mDatabind.refreshLayout)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.onJobPartyMembersLiveData.observe(this){
            handleListState(it,mAdapter,mDatabind.refreshLayout)
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Uses an empty id when no user info is stored, and onRefresh below does the same.
        viewModel.obtainOnJobPartyMembers(false, userId = UserManager.getUserInfo()?.id ?: "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.obtainOnJobPartyMembers(true, userId = UserManager.getUserInfo()?.id ?: "")
    }
}
