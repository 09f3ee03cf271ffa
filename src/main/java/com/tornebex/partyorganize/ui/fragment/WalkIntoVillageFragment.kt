/*
 * Shows four paged lists of community posts on one pull-to-refresh screen and sends taps to web
 * pages or to another activity. The refresh and load-more gestures call the view model's four
 * fetch methods together, each with a page size of two. The view model answers through four
 * LiveData streams, which lazyLoadData observes. Each stream goes to handleListState with its own
 * adapter but with the same refresh layout. Tapping an item opens a detail page keyed by that
 * item's id, and buttons bound from the layout call into QuickEntryHandler.
 */
package com.tornebex.partyorganize.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.util.Navigator
import app.util.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageBinding
import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity
import com.tornebex.partyorganize.ui.adapter.ActivityDynamicNewAdapter
import com.tornebex.partyorganize.viewmodel.IndexViewModel
import com.tornebex.partyorganize.viewmodel.WalkIntoVillageViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * The fragment is its own refresh and load-more listener, so both swipe gestures arrive in
 * onRefresh and onLoadMore below.
 */
class WalkIntoVillageFragment : BaseFragment<WalkIntoVillageViewModel, FragmentWalkIntoVillageBinding>(), OnRefreshListener, OnRefreshLoadMoreListener {

    private val indexViewModel by viewModels<IndexViewModel>()
    /**
     * There are four separate adapter instances of the same type, one per list. Each is created
     * lazily on first access in initView, and the click handlers read it later to find the tapped
     * item.
     */
    private val activityDynamicAdapter by lazy { ActivityDynamicNewAdapter() }
    private val doubleSectionDoubleAdapter by lazy { ActivityDynamicNewAdapter() }
    private val trinityAdapter by lazy { ActivityDynamicNewAdapter() }
    private val upcomingEventsAdapter by lazy { ActivityDynamicNewAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_walk_into_village

    override fun lazyLoadData() {
        // The observers are tied to viewLifecycleOwner, so they detach when the view is destroyed
        // instead of updating a stale view. Nothing reaches the adapters until onRefresh or
        // onLoadMore starts a fetch.
        viewModel.activityDynamicsLiveData.observe(viewLifecycleOwner) { applyActivityDynamicState(it) }

        viewModel.doubleConnectionLiveData.observe(viewLifecycleOwner) { applyDoubleSectionState(it) }

        viewModel.trinityLiveData.observe(viewLifecycleOwner) { applyTrinityState(it) }

        viewModel.upcomingEventsLiveData.observe(viewLifecycleOwner) { applyUpcomingEventsState(it) }
    }

    override fun initView(state: Bundle?) {
        // The layout calls the quick entry buttons through this binding variable, so it must be
        // set before the user can tap any of them.
        mDatabind.quickEntryHandler = QuickEntryHandler()
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)

        mDatabind.activityDynamicList.adapter = activityDynamicAdapter
        activityDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            onActivityDynamicItemClick(adapter, view, position)
        }

        mDatabind.doubleSectionList.adapter = doubleSectionDoubleAdapter
        doubleSectionDoubleAdapter.setOnItemClickListener { adapter, view, position ->
            onDoubleSectionItemClick(adapter, view, position)
        }

        mDatabind.trinityList.adapter = trinityAdapter
        trinityAdapter.setOnItemClickListener { adapter, view, position ->
            onTrinityItemClick(adapter, view, position)
        }

        mDatabind.upcomingEventsList.adapter = upcomingEventsAdapter
        upcomingEventsAdapter.setOnItemClickListener { adapter, view, position ->
            onUpcomingEventsItemClick(adapter, view, position)
        }
    }

    /**
     * Reuses the pull-to-refresh path, so a single call restarts all four lists from their first
     * page.
     */
    override fun autoRefresh() {
        onRefresh(mDatabind.refreshLayout)
    }

    /**
     * Asks each list for its next page of two items. The four requests are independent, so one
     * list can grow while another has nothing more to return.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.obtainActivityDynamicsList(isRefresh = false, pageSize = 2)
        viewModel.obtainDoubleConnectionList(isRefresh = false, pageSize = 2)
        viewModel.obtainTrinityList(isRefresh = false, pageSize = 2)
        viewModel.obtainUpcomingEventsList(isRefresh = false, pageSize = 2)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.obtainActivityDynamicsList(isRefresh = true, pageSize = 2)
        viewModel.obtainDoubleConnectionList(isRefresh = true, pageSize = 2)
        viewModel.obtainTrinityList(isRefresh = true, pageSize = 2)
        viewModel.obtainUpcomingEventsList(isRefresh = true, pageSize = 2)
    }


    /**
     * All four apply methods pass the same refresh layout to handleListState, so a single gesture
     * can produce up to four state updates against that one layout.
     */
    private fun applyActivityDynamicState(state: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        handleListState(
            state = state,
            adapter = activityDynamicAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun applyDoubleSectionState(state: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        handleListState(
            state = state,
            adapter = doubleSectionDoubleAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun applyTrinityState(state: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        handleListState(
            state = state,
            adapter = trinityAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun applyUpcomingEventsState(state: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        handleListState(
            state = state,
            adapter = upcomingEventsAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun onActivityDynamicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position comes from the adapter that fired the click, so it indexes that adapter's
        // current data. The item's id is appended to a fixed detail address, which opens with the
        // section title. For example, an item with id 57 opens the detail page with ID=57.
        val item = activityDynamicAdapter.data[position]
        Navigator.openWeb(mActivity, "活动动态", "http://portal.example/APPLogin/NewsInfo?ID=" + item.id)
    }

    private fun onDoubleSectionItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = doubleSectionDoubleAdapter.data[position]
        Navigator.openWeb(mActivity, "双结双联", "http://portal.example/APPLogin/NewsInfo?ID=" + item.id)
    }

    private fun onTrinityItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = trinityAdapter.data[position]
        Navigator.openWeb(mActivity, "三位一体", "http://portal.example/APPLogin/NewsInfo?ID=" + item.id)
    }

    private fun onUpcomingEventsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = upcomingEventsAdapter.data[position]
        Navigator.openWeb(mActivity, "活动公告", "http://portal.example/APPLogin/NewsInfo?ID=" + item.id)
    }

    /**
     * Inner class so that its methods can reach the fragment's activity and its toast helper; each
     * method is an entry action invoked from the layout.
     */
    inner class QuickEntryHandler {
        fun openBuildingHome() {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity at the time of the tap.
            Navigator.openWeb(requireActivity(),"楼栋之家","http://portal.example/AppLou/Index")
        }

        fun showComingSoon() {
            // Both placeholder methods, this one and showAwaitingSoon, show the same toast text.
            showToastMessage("敬请期待")
        }

        fun openPropertyManagement() {
            Navigator.openWeb(requireActivity(),"找物业","http://portal.example/APPHome/SheQuWuYe")
        }

        fun openSecretaryFinder() {
            Navigator.openWeb(requireActivity(),"找书记","http://portal.example/APPHome/SheQuShujiView")
        }

        fun openPartyMemberHome() {
            // The only entry here that starts a native screen; the other entries open web pages or
            // show a toast.
            Navigator.startActivity(requireActivity(), PartyMemberHomeActivity::class.java)
        }

        /**
         * Builds the section list address with type ID 1 and the same title used for the first
         * list's item pages. A logged-in user adds a UserID parameter. If getUserInfo returns null
         * while logged in, the string template inserts the literal text null, giving UserID=null.
         */
        fun openActivityDynamicInfo() {
            var url:String
            if (UserManager.isLogin()) {
                var userInfo = UserManager.getUserInfo()
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=1&UserID=${userInfo?.id}"
            }else{
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=1"
            }
            Navigator.openWeb(mActivity, "活动动态", url)
        }

        /**
         * Same pattern with type ID 2. The four info methods differ only in type ID (1 to 4) and
         * title, and the titles match the four item-click handlers in order.
         */
        fun openDoubleSectionInfo() {
            var url:String
            if (UserManager.isLogin()) {
                var userInfo = UserManager.getUserInfo()
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=2&UserID=${userInfo?.id}"
            }else{
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=2"
            }
            Navigator.openWeb(mActivity, "双结双联", url)
        }

        fun openTrinityInfo() {
            var url:String
            if (UserManager.isLogin()) {
                var userInfo = UserManager.getUserInfo()
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=3&UserID=${userInfo?.id}"
            }else{
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=3"
            }
            Navigator.openWeb(mActivity, "三位一体", url)
        }

        fun openActivityNoticeInfo() {
            var url:String
            if (UserManager.isLogin()) {
                var userInfo = UserManager.getUserInfo()
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=4&UserID=${userInfo?.id}"
            }else{
                url = "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=4"
            }
            Navigator.openWeb(mActivity, "活动公告", url)
        }

        fun showAwaitingSoon() {
            showToastMessage("敬请期待")
        }
    }

    companion object {
        /**
         * Stores params in the fragment arguments under the key "params". The framework restores
         * arguments when it recreates the fragment, which it does not do for constructor
         * parameters.
         */
        fun newInstance(params: String): WalkIntoVillageFragment {
            val fragment = WalkIntoVillageFragment()
            val bundle = Bundle()
            bundle.putString("params", params)
            fragment.arguments = bundle
            return fragment
        }
    }
}
