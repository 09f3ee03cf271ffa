/*
 * Shows a paged list of first-secretary entries with pull-to-refresh and load-more. Each gesture
 * calls obtainFirstSecretary, passing true for refresh and false for load-more. Results come back
 * through listState, and handleListState applies them to the adapter and the refresh layout. The
 * first load starts from initView.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.FirstSecretaryBean
import com.tornebex.partyorganize.databinding.ActivityFirstSecretaryBinding
import com.tornebex.partyorganize.ui.adapter.FirstSecretaryAdapter
import com.tornebex.partyorganize.viewmodel.FirstSecretaryViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 第一书记
 */
class FirstSecretaryActivity : BaseActivity<FirstSecretaryViewModel, ActivityFirstSecretaryBinding>(),
    OnRefreshLoadMoreListener {

    val mAdapter by lazy { FirstSecretaryAdapter() }

    private fun renderList(state: ListDataUiState<FirstSecretaryBean>) {
        handleListState(
            state,
            mAdapter, mDatabind.refreshLayout
        )
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun createObserver() {
        super.createObserver()
        // renderList runs only while this activity's lifecycle is active, because the activity is
        // the observer's owner.
        viewModel.listState.observe(this, this::renderList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.backButton.setOnClickListener(this::onCloseClick)
        mDatabind.toolbar.titleText.setText(2131821316)
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDatabind.recyclerView.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this::onItemClick)
        // The refresh listener and adapter are set before this call, so the first page has a list
        // to fill and the layout can finish its refresh state.
        onRefresh(mDatabind.refreshLayout)
    }

    override fun getLayoutId(): Int = 2131492900

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Unlike the double-junction list, no user id is sent with this request.
        viewModel.obtainFirstSecretary(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.obtainFirstSecretary(true)
    }
}
