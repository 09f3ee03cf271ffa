/*
 * Shows a paged list of double-junction items for the logged-in user, with pull-to-refresh and
 * load-more. Both gestures call obtainDoubleJunction on the view model with the user id, passing
 * true for refresh and false for load-more. The results come back through junctionLiveData, and
 * handleListState applies them to the adapter and refresh layout. A tap either warns about the
 * item's state or opens sign-in with the item's coordinates.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DoubleJunctionBean
import com.tornebex.partyorganize.databinding.ActivityDoubleJunctionBinding
import com.tornebex.partyorganize.ui.adapter.DoubleJunctionAdapter
import com.tornebex.partyorganize.viewmodel.DoubleJunctionViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util.Navigator
import app.util.UserManager

/**
 * 双岗路口
 */
class DoubleJunctionActivity :
    BaseActivity<DoubleJunctionViewModel, ActivityDoubleJunctionBinding>(), OnRefreshLoadMoreListener {

    val mAdapter by lazy { DoubleJunctionAdapter() }

    private fun renderList(state: ListDataUiState<DoubleJunctionBean>) {
        handleListState(state, mAdapter, mDatabind.refreshLayout)
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data list, so it returns the item that was
        // tapped.
        val item = mAdapter.data[position]
        // Items in the states 未开始 and 已结束 only show a warning dialog with that state text; every
        // other state goes on to sign-in.
        when (item.state) {
            "未开始" -> showWarnDialog(item.state)
            "已结束" -> showWarnDialog(item.state)
            else -> {
                // The coordinate string is split on commas and the parts are passed in reverse
                // order. For "120.1,30.2", "30.2" is the third argument and "120.1" is the fourth.
                val coordinates = item.latitudeAndLongitude.split(",")
                // A value with no comma gives one part, so the tap does nothing.
                if (coordinates.size >= 2) {
                    Navigator.openSignInDoubleJunction(
                        this@DoubleJunctionActivity,
                        item.id, coordinates[1], coordinates[0]
                    )
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.junctionLiveData.observe(this, this::renderList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设置标题
        mDatabind.toolbar.backButton.setOnClickListener(this::onCloseClick)
        mDatabind.toolbar.titleText.setText(2131821315)
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)
        mDatabind.recyclerView.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this::onItemClick)
        // Calling onRefresh directly starts the first load without a pull gesture. The adapter is
        // already attached, so the first results have a list to go to.
        onRefresh(mDatabind.refreshLayout)
    }

    override fun getLayoutId(): Int = 2131492899

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.obtainDoubleJunction(false,  UserManager.getUserInfo()?.id ?: "")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.obtainDoubleJunction(true,  UserManager.getUserInfo()?.id ?: "")
    }
}
