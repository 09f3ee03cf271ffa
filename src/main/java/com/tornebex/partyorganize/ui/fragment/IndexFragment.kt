/*
 * Builds a home screen with a banner carousel, a scrolling notice marquee and two lists, one of
 * dynamic news items and one of policy items, each opening a web page when tapped. onRefresh asks
 * IndexViewModel for notices, dynamic items and policy items. Each result comes back through its
 * own LiveData, which lazyLoadData observes, and is passed to a matching update method. The update
 * methods fill the adapters and the two local lists. The click handlers read those lists by
 * position and call Navigator.openWeb with the item's id added to a portal page address.
 */
package com.tornebex.partyorganize.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.DisplayUtil
import app.util.Navigator
import app.util.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.databinding.FragmentIndexBinding
import com.tornebex.partyorganize.ui.adapter.BannerNewAdapter
import com.tornebex.partyorganize.ui.adapter.IndexDynamicNewAdapter
import com.tornebex.partyorganize.ui.adapter.PolicyAdvocacyNewAdapter
import com.tornebex.partyorganize.util.DividerItemDecoration
import com.tornebex.partyorganize.viewmodel.IndexViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.zhpan.bannerview.BannerViewPager

/**
 * Registered as the refresh layout's listener in initView, so a pull gesture calls onRefresh here
 * directly.
 */
class IndexFragment : BaseFragment<IndexViewModel, FragmentIndexBinding>(), OnRefreshLoadMoreListener {

    companion object {
        /**
         * Stores the given string in the arguments bundle under the key "params".
         */
        fun newInstance(params: String) = IndexFragment().apply {
            arguments = Bundle().apply {
                putString("params", params)
            }
        }

    }

    /**
     * Assigned in initBanner; reading it before initView has run throws an uninitialized-property
     * exception.
     */
    private lateinit var mViewPager: BannerViewPager<DynamicOrCommunityDataInfoBean>
    private val mBannerAdapter: BannerNewAdapter by lazy {
        BannerNewAdapter()
    }
    /**
     * Holds the first page of dynamic items, the same list that is handed to the banner, so a
     * banner page position indexes straight into it.
     */
    private var dynamicList = mutableListOf<DynamicOrCommunityDataInfoBean>()
    /**
     * Despite its name, holds the notice items shown in the marquee; onNoticeItemClick indexes it
     * by marquee position.
     */
    private var policyList = mutableListOf<PolicyOrNotifyOrStudyInfoBean>()
    private val dynamicAdapter: IndexDynamicNewAdapter by lazy {
        IndexDynamicNewAdapter()
    }
    private val policyPropagandaAdapter: PolicyAdvocacyNewAdapter by lazy {
        PolicyAdvocacyNewAdapter()
    }

    override fun getLayoutId() = R.layout.fragment_index

    override fun initView(savedInstanceState: Bundle?) {
        // Exposes PageChangeListener to the layout as the data binding variable proxy.
        mDatabind.proxy = PageChangeListener()
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)


        initBanner()

        mDatabind.recyclerTop.adapter = dynamicAdapter
        // Separates dynamic items horizontally with an 8dp white gap.
        mDatabind.recyclerTop.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.horizontal,
                DisplayUtil.dp2px(requireActivity(), 8),
                Color.WHITE
            )
        )
        dynamicAdapter.setOnItemClickListener { adapter, view, position ->
            onDynamicItemClick(
                adapter,
                view,
                position
            )
        }

        mDatabind.recyclerBottom.adapter = policyPropagandaAdapter
        policyPropagandaAdapter.setOnItemClickListener { adapter, view, position ->
            onPolicyItemClick(
                adapter,
                view,
                position
            )
        }

    }

    override fun lazyLoadData() {
        viewModel.getNotifyLiveData().observe(viewLifecycleOwner) {
            updateNotices(it)
        }

        viewModel.getDynamicLiveData().observe(viewLifecycleOwner) {
            updateDynamicList(it)
        }

        viewModel.getPolicyLiveData().observe(viewLifecycleOwner) {
            updatePolicyList(it)
        }
    }

    override fun initListener() {
        mDatabind.marqueeView.setOnItemClickListener { position, textView ->
            onNoticeItemClick(
                position,
                textView
            )
        }
        // Starts the first load by calling onRefresh directly, so content is requested without
        // waiting for a pull gesture.
        onRefresh(mDatabind.refreshLayout)
    }

    private fun initBanner() {
        // Unchecked cast that fixes the banner's item type, so refreshData and the page click
        // receive DynamicOrCommunityDataInfoBean items.
        mViewPager = mDatabind.bannerView as BannerViewPager<DynamicOrCommunityDataInfoBean>
        // Banner and indicator configuration, then build
        mViewPager
            .setIndicatorSliderGap(DisplayUtil.dp2px(6f))
            .setScrollDuration(800)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorGravity(0)
            .setOnPageClickListener { view, position -> onBannerClick(view, position) }
            .setAdapter(mBannerAdapter)
            .setIndicatorSliderGap(DisplayUtil.dp2px(4f))
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(resources.getDimensionPixelOffset(2131165295))
            .setIndicatorSliderColor(
                Color.parseColor("#40000000"),
                Color.parseColor("#FFFFFF")
            )
            .setIndicatorSliderWidth(
                DisplayUtil.dp2px(requireActivity(), 4),
                DisplayUtil.dp2px(requireActivity(), 10)
            )
            .create()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The three requests do not depend on one another; each result is delivered separately to
        // the observers registered in lazyLoadData.
        viewModel.obtainNotifyInfo(true)
        viewModel.obtainDynamicInfo(true, -1)
        viewModel.obtainPolicyInfo(true, -1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun updateNotices(data: ListDataUiState<PolicyOrNotifyOrStudyInfoBean>) {
        // Both lists are cleared before the branch so a failed fetch leaves nothing stale. The
        // marquee then shows only placeholder text, and onNoticeItemClick finds an empty list and
        // does nothing.
        policyList.clear()
        mDatabind.marqueeView.messages.clear()
        if (data.isSuccess) {
            policyList.addAll(data.listData)
            mDatabind.marqueeView.startWithList(data.listData)
        } else {
            mDatabind.marqueeView.startWithText("暂无公告")
        }
    }

    private fun updateDynamicList(data: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        // Only page 1 replaces the banner and dynamicList. A result with pageIndex 2 skips this
        // block, so the banner keeps its first-page items, and the result only goes to
        // handleListState.
        if (data.pageIndex == 1) {
            dynamicList.clear()
            dynamicList.addAll(data.listData)
            mDatabind.bannerView.refreshData(data.listData)
        }
        // The same shared helper handles the policy list, and both calls pass the same refresh
        // layout.
        handleListState(data, dynamicAdapter, mDatabind.refreshLayout)

    }

    private fun updatePolicyList(data: ListDataUiState<PolicyOrNotifyOrStudyInfoBean>) {
        handleListState(data, policyPropagandaAdapter, mDatabind.refreshLayout)
    }

    private fun onBannerClick(view: View?, position: Int) {
        // Guards against a banner click arriving before any dynamic data has loaded, or after a
        // load that gave no items.
        if (dynamicList.isEmpty()) {
            return
        }
        // The banner position lines up with dynamicList because both were filled from the same
        // listData in updateDynamicList.
        val bean = dynamicList[position]
        Navigator
            .openWeb(
                requireActivity(),
                "",
                "http://portal.example/APPLogin/NewsInfo?ID=" + bean.id
            )
    }

    private fun onDynamicItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads the adapter's own data, which handleListState fills, not the dynamicList copy.
        val bean = dynamicAdapter.data[position]
        Navigator
            .openWeb(
                requireActivity(),
                "动态信息",
                "http://portal.example/APPLogin/NewsInfo?ID=" + bean.id
            )
    }

    private fun onPolicyItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Policy beans expose their id as iD and open the same detail page that notice clicks use.
        val policy = policyPropagandaAdapter.data[position]
        Navigator
            .openWeb(
                requireActivity(),
                "政策宣传",
                "http://portal.example/APPLogin/ZCGGInfo?ID=" + policy.iD
            )
    }

    private fun onNoticeItemClick(
        position: Int,
        textView: TextView?
    ) {
        // When the notice fetch failed, the marquee holds only placeholder text and this list is
        // empty, so the click is ignored instead of indexing into nothing.
        if (policyList.isNotEmpty()) {
            val policy = policyList[position]
            Navigator
                .openWeb(
                    requireActivity(),
                    "公告信息",
                    "http://portal.example/APPLogin/ZCGGInfo?ID=" + policy.iD
                )
        }
    }

    // Click handlers bound to the layout through data binding
    inner class PageChangeListener {
        fun onEmpty() {

        }

        /**
         * A logged-in user's id is added as an extra query parameter; otherwise the same list page
         * opens without it.
         */
        fun openDynamicInfo() {
            if (UserManager.isLogin()) {
                val userInfo = UserManager.getUserInfo()
                Navigator.openWeb(
                    requireActivity(),
                    "动态信息",
                    "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=1&UserID=" + userInfo?.id
                )
            } else {
                Navigator.openWeb(
                    requireActivity(),
                    "动态信息",
                    "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=1"
                )
            }
        }

        /**
         * Opens the same policy list page whatever the login state.
         */
        fun openPolicyInfo() {
            Navigator.openWeb(
                requireActivity(),
                "政策宣传",
                "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=10"
            )
        }
    }
}
