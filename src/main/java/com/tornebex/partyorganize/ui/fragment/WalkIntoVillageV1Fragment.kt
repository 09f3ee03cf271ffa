/*
 * Builds a community home screen from a banner, four news-style lists and a set of shortcut
 * actions, each of which opens an in-app web page or another screen. initView sets up the banner
 * and connects every RecyclerView to its adapter and item-click handler. lazyLoadData subscribes
 * to four list LiveData streams in the view model and routes each one through handleListState into
 * its own adapter. Pull-to-refresh, load-more and autoRefresh all send the same four paging
 * requests, so the sections move in step and share one refresh layout. CommunityClickHandler is
 * bound into the layout and holds the shortcut actions.
 */
package com.tornebex.partyorganize.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.BannerInfoBean
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.databinding.FragmentWalkIntoVillageV1Binding
import com.tornebex.partyorganize.ui.activity.ConversationListActivity
import com.tornebex.partyorganize.ui.adapter.BannerAdapter
import com.tornebex.partyorganize.ui.adapter.CommunityActivitiesAdapter
import com.tornebex.partyorganize.ui.adapter.CommunityActivityDynamicAdapter
import com.tornebex.partyorganize.ui.adapter.CommunityDoubleConAdapter
import com.tornebex.partyorganize.ui.adapter.CommunityOrganizationLifeAdapter
import com.tornebex.partyorganize.ui.adapter.CommunityTrinityAdapter
import com.tornebex.partyorganize.viewmodel.IndexViewModel
import com.tornebex.partyorganize.viewmodel.WalkIntoVillageV1ViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhpan.bannerview.BannerViewPager
import app.util.Navigator
import app.util.DisplayUtil

/**
 * Implements the refresh listener interfaces itself, so the refresh layout calls onRefresh and
 * onLoadMore on this fragment directly.
 */
class WalkIntoVillageV1Fragment :
    BaseFragment<WalkIntoVillageV1ViewModel, FragmentWalkIntoVillageV1Binding>(), OnRefreshListener, OnRefreshLoadMoreListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_walk_into_village_v1
    }
    private val indexViewModel: IndexViewModel by viewModels()
    private lateinit var mViewPager: BannerViewPager<BannerInfoBean>
    /**
     * Each adapter is lazy, so it is created on first use in initView and then kept for the
     * fragment's life. The click and update methods below always reach the same instance.
     */
    private val bannerAdapter by lazy { BannerAdapter() }
    private val communityActivitiesAdapter by lazy { CommunityActivitiesAdapter() }
    private val organizationLifeAdapter by lazy { CommunityOrganizationLifeAdapter() }
    private val activityDynamicAdapter by lazy { CommunityActivityDynamicAdapter() }
    private val doubleSectionAdapter by lazy { CommunityDoubleConAdapter() }
    private val trinityAdapter by lazy { CommunityTrinityAdapter() }

    private fun initBanner() {
        // The generic cast is unchecked: at runtime only the BannerViewPager class is checked, not
        // the BannerInfoBean item type.
        mViewPager = mDatabind.banner as BannerViewPager<BannerInfoBean>
        // Every setter returns the pager so the calls can be chained. create() comes last, so all
        // options and the adapter are set before it runs.
        mViewPager.setIndicatorSliderGap(DisplayUtil.dp2px(6f))
            .setScrollDuration(800)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorGravity(0)
            .setOnPageClickListener { _, position -> onBannerPageClick(position) }
            .setAdapter(bannerAdapter)
            .setIndicatorSliderGap(DisplayUtil.dp2px(4f))
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(
                resources.getDimensionPixelOffset(R.dimen.dimen_3),
            )
            .setIndicatorSliderColor(Color.parseColor("#40000000"), Color.parseColor("#FFFFFF"))
            .setIndicatorSliderWidth(
                DisplayUtil.dp2px(mActivity, 4),
                DisplayUtil.dp2px(mActivity, 10),
            )
            .create()
    }

    private fun onBannerPageClick(position: Int) {
    }

    /**
     * Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered again with the next view. Each stream feeds exactly one update method, and from
     * there one adapter.
     */
    override fun lazyLoadData() {
        viewModel.getOrganizationalLifeLiveData().observe(viewLifecycleOwner){
            updateOrganizationLifeList(it)
        }
        viewModel.getActivityDynamicsLiveData().observe(viewLifecycleOwner){
            updateActivityDynamicList(it)
        }
        viewModel.getDoubleConnectionLiveData().observe(viewLifecycleOwner){
            updateDoubleSectionList(it)
        }
        viewModel.getTrinityLiveData().observe(viewLifecycleOwner){
            updateTrinityList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the handler's public methods available to the layout's binding expressions through
        // its eventHandler variable.
        mDatabind.eventHandler = CommunityClickHandler()

        // A single listener registration routes both pull-to-refresh and load-more gestures to
        // this fragment.
        with(mDatabind.refreshLayout) {
            setOnRefreshLoadMoreListener(this@WalkIntoVillageV1Fragment)
        }

        // Runs after the binding exists, because initBanner reads mDatabind.banner.
        initBanner()

        with(mDatabind.communityActivitiesRecycler){
            adapter = communityActivitiesAdapter
        }
        communityActivitiesAdapter.setOnItemClickListener { adapter, view, position ->
            onCommunityActivityClick(adapter,view,position)
        }

        with(mDatabind.organizationLifeRecycler){
            adapter = organizationLifeAdapter
        }
        // Tapping an organization-life item opens its news page.
        organizationLifeAdapter.setOnItemClickListener { adapter, view, position ->
            onOrganizationLifeItemClick(adapter,view,position)
        }

        with(mDatabind.activityDynamicRecycler){
            adapter = activityDynamicAdapter
        }

        activityDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            onActivityDynamicItemClick(adapter,view,position)
        }

        with(mDatabind.doubleConRecycler){
            adapter = doubleSectionAdapter
        }
        doubleSectionAdapter.setOnItemClickListener { adapter, view, position ->
            onDoubleSectionItemClick(adapter,view,position)
        }

        with(mDatabind.trinityRecycler){
            adapter = trinityAdapter

        }

        trinityAdapter.setOnItemClickListener { adapter, view, position ->
            onTrinityItemClick(adapter,view,position)
        }

    }

    /**
     * Reuses onRefresh with the binding's refresh layout, so a refresh started from code sends the
     * same four requests as a pull.
     */
    override fun autoRefresh() {
        onRefresh(mDatabind.refreshLayout)
    }

    /**
     * Asks each of the four sections for its next page with isRefresh = false and two items per
     * page. The requests are independent, and each result comes back through its own LiveData
     * observer.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.obtainOrganizationalLifeList(isRefresh = false, pageSize = 2)
        viewModel.obtainActivityDynamicsList(isRefresh = false, pageSize = 2)
        viewModel.obtainDoubleConnectionList(isRefresh = false, pageSize = 2)
        viewModel.obtainTrinityList(isRefresh = false, pageSize = 2)
    }

    /**
     * Same four requests with isRefresh = true, again two items per page for each section.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.obtainOrganizationalLifeList(isRefresh = true, pageSize = 2)
        viewModel.obtainActivityDynamicsList(isRefresh = true, pageSize = 2)
        viewModel.obtainDoubleConnectionList(isRefresh = true, pageSize = 2)
        viewModel.obtainTrinityList(isRefresh = true, pageSize = 2)
    }

    /**
     * Opens one fixed page with a fixed title. The adapter, view and position arguments are not
     * read.
     */
    private fun onCommunityActivityClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        Navigator.openWeb(mActivity,"社区活动","https://wwww.4399.com")
    }

    private fun onOrganizationLifeItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Looks up the tapped bean in the adapter's current data by position. Its id becomes the
        // ID query value of the news page address, and the section name is the page title.
        val communityActivityBean = organizationLifeAdapter.data[position]
        Navigator.openWeb(mActivity,"组织生活","http://portal.example/APPLogin/NewsInfo?ID=${communityActivityBean.id}")
    }

    private fun onActivityDynamicItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same lookup-and-open pattern as the organization-life handler, with this section's
        // title.
        val communityActivityBean = activityDynamicAdapter.data[position]
        Navigator.openWeb(mActivity,"活动动态","http://portal.example/APPLogin/NewsInfo?ID=${communityActivityBean.id}")

    }

    private fun onDoubleSectionItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same pattern, reading from doubleSectionAdapter's data.
        val communityActivityBean = doubleSectionAdapter.data[position]
        Navigator.openWeb(mActivity,"双结双联","http://portal.example/APPLogin/NewsInfo?ID=${communityActivityBean.id}")
    }

    private fun onTrinityItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same pattern, reading from trinityAdapter's data.
        val communityActivityBean = trinityAdapter.data[position]
        Navigator.openWeb(mActivity,"三位一体","http://portal.example/APPLogin/NewsInfo?ID=${communityActivityBean.id}")
    }

    /**
     * The four update methods differ only in the adapter they pass. Every one of them passes the
     * same refresh layout, so each section's state is applied against that one shared layout.
     */
    private fun updateOrganizationLifeList(state: ListDataUiState<CommunityActivityDynamicsBean>) {
        handleListState(
            state = state,
            adapter = organizationLifeAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun updateActivityDynamicList(state: ListDataUiState<CommunityActivityDynamicsBean>) {
        handleListState(
            state = state,
            adapter = activityDynamicAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun updateDoubleSectionList(state: ListDataUiState<CommunityActivityDynamicsBean>) {
        handleListState(
            state = state,
            adapter = doubleSectionAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }

    private fun updateTrinityList(state: ListDataUiState<CommunityActivityDynamicsBean>) {
        handleListState(
            state = state,
            adapter = trinityAdapter,
            refreshLayout = mDatabind.refreshLayout,
        )
    }


    /**
     * Inner class so its methods can use the fragment's mActivity, requireActivity() and
     * showToastMessage.
     */
    inner class CommunityClickHandler{
        /**
         * Starts ConversationListActivity as a screen of its own rather than a web page.
         */
        fun openConversationList(){
            Navigator.startActivity(requireActivity(), ConversationListActivity::class.java)
        }

        /**
         * showComingSoon, showComingSoonSecond and showComingSoonThird all show identical toast
         * text.
         */
        fun showComingSoon() {
            showToastMessage("敬请期待")
        }

        /**
         * requireActivity() throws IllegalStateException if the fragment is not attached when the
         * binding calls this method.
         */
        fun openBuildingHome() {
            Navigator.openWeb(requireActivity(),"楼栋之家","http://portal.example/AppLou/Index")
        }

        fun openPropertyManagement() {
            Navigator.openWeb(requireActivity(),"找物业","http://portal.example/APPHome/SheQuWuYe")
        }

        fun openSecretaryPage() {
            Navigator.openWeb(requireActivity(),"找书记","http://portal.example/APPHome/SheQuShujiView")

        }

        fun openOrgStructure() {
            Navigator.openWeb(requireActivity(),"组织架构","http://portal.example/AppHome/APPZuZhiJiaGou")

        }

        /**
         * The four section list pages share one address and differ only in the App_TypeID query
         * value. These four methods pass mActivity rather than requireActivity().
         */
        fun openActivityDynamics() {
            Navigator.openWeb(mActivity,"活动动态","http://portal.example/AppHome/SheQuHuoDongView?App_TypeID=2")

        }

        fun openDoubleLink() {
            Navigator.openWeb(mActivity,"双结双联","http://portal.example/AppHome/SheQuHuoDongView?App_TypeID=3")

        }

        fun openOrganizationLife() {
            Navigator.openWeb(mActivity,"组织生活","http://portal.example/AppHome/SheQuHuoDongView?App_TypeID=1")
        }

        fun openTrinity() {
            Navigator.openWeb(mActivity,"三位一体","http://portal.example/AppHome/SheQuHuoDongView?App_TypeID=4")
        }


        fun showComingSoonSecond() {
            showToastMessage("敬请期待")
        }

        /**
         * Opens its page with requireActivity(), like the other fixed-address shortcuts.
         */
        fun openThreeAffairsPublicity() {
            Navigator.openWeb(requireActivity(),"三务公开","http://portal.example/AppHome/APP_SanWu_UserView")
        }


        fun showComingSoonThird() {
            showToastMessage("敬请期待")

        }

    }

}
