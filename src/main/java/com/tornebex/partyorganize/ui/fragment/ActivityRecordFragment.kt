/*
 * Drives the activity-record screen. There are three click handlers, reached from the layout
 * through ProxyOnClick. Each asks ActivityRecordViewModel whether signing of one type is allowed,
 * then either opens the sign-in page for that type or shows a warning. After every login event, it
 * also refetches the current user through a fragment-scoped MainViewModel and saves the result in
 * UserManager.
 */
package com.tornebex.partyorganize.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.databinding.FragmentActivityRecordBinding
import com.tornebex.partyorganize.ui.adapter.ActivityRecordAdapter
import com.tornebex.partyorganize.viewmodel.ActivityRecordViewModel
import com.tornebex.partyorganize.viewmodel.MainViewModel
import com.tornebex.partyorganize.viewmodel.parseState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 活动记录
 */
class ActivityRecordFragment :
    BaseFragment<ActivityRecordViewModel, FragmentActivityRecordBinding>(),
    OnRefreshLoadMoreListener {
    companion object {
        /**
         * Stores params under the "params" key, so it survives fragment re-creation along with the
         * arguments.
         */
        fun newInstance(params: String): ActivityRecordFragment {
            val fragment = ActivityRecordFragment()
            val bundle = Bundle()
            bundle.putString("params", params)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val activityRecordAdapter by lazy { ActivityRecordAdapter() }

    private val mainViewModel by viewModels<MainViewModel>()

    override fun createObserver() {
        eventViewModel.loginSuccessEvent.observe(viewLifecycleOwner, {
            // The fetch runs only if UserManager reports a login. A null user or id is sent as an
            // empty string.
            if (UserManager.isLogin()) {
                mainViewModel.obtainUserInfo(UserManager.getUserInfo()?.id.orEmpty())
            }
        })

        // Observed with the fragment itself as owner, while the login event uses the view
        // lifecycle.
        mainViewModel.userInfo.observe(this, { resultState ->
            parseState(resultState, {
                // Only a successful result is saved. The error branch is empty, so a failed fetch
                // keeps the previously stored user.
                UserManager.saveUserInfo(it)
            }, {
            })

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.proxyOnClick = ProxyOnClick()
    }

    override fun initListener() {
        // Sends pull-to-refresh and load-more gestures to this fragment's callbacks.
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_activity_record
    }


    /**
     * Each handler passes its own type and opens sign-in only if the returned pair has that same
     * type first and true second. For example, firstSecretary passes 3: (3, true) opens
     * openSignInV2 with 3, while (3, false) or (1, true) shows the warning.
     */
    inner class ProxyOnClick {

        fun doubleJoint() {

            viewModel.isCanSign(type = 1) {
                if (it.first == 1 && it.second) {

                    Navigator.openSignInV2(requireActivity(), 1)
                } else {
                    showWarnDialog("暂无权限")
                }
            }

        }

        fun firstSecretary() {

            viewModel.isCanSign(type = 3) {
                if (it.first == 3 && it.second) {
                    Navigator.openSignInV2(requireActivity(), 3)
                } else {
                    showWarnDialog("暂无权限")
                }
            }

        }

        fun inServicePartyMembers() {
            viewModel.isCanSign(type = 2) {
                if (it.first == 2 && it.second) {
                    Navigator.openSignInV2(requireActivity(), 2)
                } else {
                    showWarnDialog("暂无权限")
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }


}
