/*
 * Builds a home screen from two banner carousels, a scrolling notice marquee and four lists. Each
 * part is fed by a LiveData in the view model. initView wires the adapters, dividers and item
 * click listeners, and createObserver subscribes one handler per LiveData to push each result into
 * its view. initListener makes the first load by calling onRefresh, which asks the view model for
 * all seven sources, and a pull-down on the refresh layout repeats the same request. Item taps and
 * the data-bound NavigationClickHandler open web pages through Navigator, and some pages add the
 * logged-in user's id.
 */
package com.tornebex.partyorganize.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.network.state.Resource
import app.util.Navigator
import app.util.UserManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseFragment
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.BannerInfoBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.databinding.FragmentIndexV1Binding
import com.tornebex.partyorganize.ui.adapter.BannerAdapter
import com.tornebex.partyorganize.ui.adapter.DynamicInfoAdapter
import com.tornebex.partyorganize.ui.adapter.FeedBackAdapter
import com.tornebex.partyorganize.ui.adapter.PolicyPropagandaAdapter
import com.tornebex.partyorganize.ui.adapter.StudyDataAdapter
import com.tornebex.partyorganize.util.DividerItemDecoration
import com.tornebex.partyorganize.viewmodel.IndexViewV1Model
import com.tornebex.partyorganize.viewmodel.handleListState
import com.tornebex.partyorganize.viewmodel.parseState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zhpan.bannerview.BannerViewPager
import app.util.DisplayUtil
import app.kit.common.ext.ToastUtil
import java.util.ArrayList
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.FeedBackBean

/**
 * Implementing OnRefreshListener lets initView register the fragment itself, so a pull-down on the
 * refresh layout calls onRefresh.
 */
class IndexV1Fragment : BaseFragment<IndexViewV1Model, FragmentIndexV1Binding>(), OnRefreshListener {
    /**
     * Assigned only in initBannerViewPager. Because it is lateinit, reading it before that call
     * throws.
     */
    private lateinit var mViewPager: BannerViewPager<BannerInfoBean>

    /**
     * Assigned only in initDynamicBannerViewPager, with the same lateinit rule as the top pager.
     */
    private lateinit var mViewPagerDynamic: BannerViewPager<BannerInfoBean>

    /**
     * Each pager gets its own lazily created BannerAdapter, so the top and bottom carousels never
     * share adapter state.
     */
    private val mBannerAdapter: BannerAdapter by lazy { BannerAdapter() }

    /**
     * Holds the latest notice items because the marquee click reports only a position and a
     * TextView. onNoticeItemClick uses it to map that position back to an item.
     */
    private val policyList: ArrayList<PolicyOrNotifyOrStudyInfoBean> = arrayListOf()

    private val mBannerDynamicAdapter: BannerAdapter by lazy { BannerAdapter() }

    private val policyPropagandaAdapter: PolicyPropagandaAdapter by lazy { PolicyPropagandaAdapter() }

    private val studyDataAdapter: StudyDataAdapter by lazy { StudyDataAdapter() }

    private val dynamicAdapter: DynamicInfoAdapter by lazy { DynamicInfoAdapter() }

    private val feedbackAdapter: FeedBackAdapter by lazy { FeedBackAdapter() }

    /**
     * Each list result goes to handleListState with its own adapter and the one shared
     * refreshLayout. All four list handlers follow this pattern.
     */
    private fun onPolicyListResult(state: ListDataUiState<PolicyOrNotifyOrStudyInfoBean>) {
        handleListState(state, policyPropagandaAdapter, mDatabind.refreshLayout)
    }

    private fun onStudyListResult(state: ListDataUiState<PolicyOrNotifyOrStudyInfoBean>) {
        handleListState(state, studyDataAdapter, mDatabind.refreshLayout)
    }

    private fun onDynamicListResult(state: ListDataUiState<DynamicOrCommunityDataInfoBean>) {
        handleListState(state, dynamicAdapter, mDatabind.refreshLayout)
    }

    private fun onFeedbackListResult(state: ListDataUiState<FeedBackBean>) {
        handleListState(state, feedbackAdapter, mDatabind.refreshLayout)
    }

    /**
     * parseState routes a success to the top banner's refreshData. An error becomes a toast of
     * code and message; for example, errCode 404 with errorMsg "not found" shows "404:not found".
     */
    private fun onBannerResult(result: Resource<List<BannerInfoBean>>) {
        parseState(result, { bannerList ->
            mDatabind.bannerTop.refreshData(bannerList)
        }, {
            ToastUtil.show("${it.errCode}:${it.errorMsg}")
        })
    }

    /**
     * Same handling as onBannerResult, but the data goes to the bottom banner.
     */
    private fun onDynamicBannerResult(result: Resource<List<BannerInfoBean>>) {
        parseState(result, { bannerList ->
            mDatabind.bannerBottom.refreshData(bannerList)
        }, {
            ToastUtil.show("${it.errCode}:${it.errorMsg}")
        })
    }

    private fun onNoticeListResult(state: ListDataUiState<PolicyOrNotifyOrStudyInfoBean>) {
        // Both the item copy and the marquee messages are cleared before the branch. After a
        // failed load no earlier notices remain, so a tap finds policyList empty.
        policyList.clear()
        mDatabind.marqueeView.messages.clear()
        if (state.isSuccess) {
            // policyList and the marquee are filled from the same listData, so a marquee position
            // indexes the matching item.
            policyList.addAll(state.listData)
            mDatabind.marqueeView.startWithList(state.listData)
        } else {
            // On failure the marquee shows placeholder text meaning "no announcements yet", and
            // policyList stays empty.
            mDatabind.marqueeView.startWithText("暂无公告")
        }
    }

    /**
     * BannerViewPager点击事件
     */
    private fun onBannerPageClick(view: View, position: Int) {

    }

    /**
     * 动态Banner
     */
    private fun onDynamicBannerPageClick(view: View, position: Int) {

    }

    /**
     * 政策宣传
     */
    private fun onPolicyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data directly. The item's iD becomes the ID
        // query value of the policy detail page.
        val item = policyPropagandaAdapter.data[position]
        Navigator.openWeb(
            mActivity,
            "政策宣传",
            "http://portal.example/APPLogin/ZCGGInfo?ID=${item.iD}"
        )
    }

    /**
     * 学习资料
     */
    private fun onStudyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Study items open the same detail page as policy items, keyed by the study item's iD.
        val item = studyDataAdapter.data[position]
        Navigator.openWeb(
            mActivity,
            "学习资料",
            "http://portal.example/APPLogin/ZCGGInfo?ID=${item.iD}"
        )
    }

    /**
     * 动态信息
     */
    private fun onDynamicItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dynamic items read the lowercase id field and open the news detail page instead of the
        // policy page.
        val item = dynamicAdapter.data[position]
        Navigator.openWeb(
            mActivity,
            "动态信息",
            "http://portal.example/APPLogin/NewsInfo?ID=${item.id}"
        )
    }

    /**
     * 投诉建议
     */
    private fun onFeedbackItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    /**
     * 公告信息点击
     */
    private fun onNoticeItemClick(position: Int, view: TextView) {
        // An empty list means the last notice load failed and the placeholder text is showing, so
        // the tap does nothing.
        if (policyList.isNotEmpty()) {
            val item = policyList[position]
            Navigator.openWeb(
                mActivity,
                "公告信息",
                "http://portal.example/APPLogin/ZCGGInfo?ID=${item.iD}"
            )
        }
    }

    private fun initBannerViewPager() {
        // Casts the bound view to a typed pager, then configures it with one builder chain. The
        // chain ends in create(), which builds the pager with everything set before it.
        mViewPager = mDatabind.bannerTop as BannerViewPager<BannerInfoBean>
        mViewPager
            .setIndicatorSliderGap(DisplayUtil.dp2px(6F))
            .setScrollDuration(800)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorGravity(0)
            .setOnPageClickListener(this@IndexV1Fragment::onBannerPageClick)
            .setAdapter(mBannerAdapter)
            .setIndicatorSliderGap(DisplayUtil.dp2px(4F))
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.bottom_bar_line_height))
            .setIndicatorSliderColor(Color.parseColor("#40000000"), Color.parseColor("#FFFFFF"))
            .setIndicatorSliderWidth(DisplayUtil.dp2px(mActivity, 4), DisplayUtil.dp2px(mActivity, 10))
            .create()
    }

    /**
     * Uses the same builder chain as the top banner, but with its own adapter and page click
     * handler.
     */
    private fun initDynamicBannerViewPager() {
        mViewPagerDynamic = mDatabind.bannerBottom as BannerViewPager<BannerInfoBean>
        mViewPagerDynamic
            .setIndicatorSliderGap(DisplayUtil.dp2px(6F))
            .setScrollDuration(800)
            .setLifecycleRegistry(lifecycle)
            .setIndicatorGravity(0)
            .setOnPageClickListener(this@IndexV1Fragment::onDynamicBannerPageClick)
            .setAdapter(mBannerDynamicAdapter)
            .setIndicatorSliderGap(DisplayUtil.dp2px(4F))
            .setIndicatorSlideMode(4)
            .setIndicatorHeight(resources.getDimensionPixelOffset(R.dimen.bottom_bar_line_height))
            .setIndicatorSliderColor(Color.parseColor("#40000000"), Color.parseColor("#FFFFFF"))
            .setIndicatorSliderWidth(DisplayUtil.dp2px(mActivity, 4), DisplayUtil.dp2px(mActivity, 10))
            .create()
    }

    /**
     * Layout resource inflated for this fragment's data binding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_index_v1

    /**
     * Every observer is tied to viewLifecycleOwner, so the handlers stop when the fragment's view
     * is destroyed. This keeps them from touching mDatabind while no view exists.
     */
    override fun createObserver() {
        viewModel.indexBanners.observe(viewLifecycleOwner, this::onBannerResult)
        viewModel.dynamicBanners.observe(viewLifecycleOwner, this::onDynamicBannerResult)
        viewModel.notifyState.observe(viewLifecycleOwner, this::onNoticeListResult)
        viewModel.policyState.observe(viewLifecycleOwner, this::onPolicyListResult)
        viewModel.studyState.observe(viewLifecycleOwner, this::onStudyListResult)
        viewModel.dynamicState.observe(viewLifecycleOwner, this::onDynamicListResult)
        viewModel.suggestionState.observe(viewLifecycleOwner, this::onFeedbackListResult)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hands NavigationClickHandler to the layout as its proxy variable, so the layout's bound
        // clicks can call its open methods.
        mDatabind.proxy = NavigationClickHandler()
        // Registers the fragment so a pull-down calls onRefresh.
        mDatabind.refreshLayout.setOnRefreshListener(this)
        initBannerViewPager()
        initDynamicBannerViewPager()
        //政策宣传
        mDatabind.recyclerTwo.adapter = policyPropagandaAdapter
        policyPropagandaAdapter.setOnItemClickListener(this::onPolicyItemClick)
        //学习资料
        mDatabind.recyclerFour.adapter = studyDataAdapter
        // Study items are separated by an 8 dp white vertical divider. The dynamic list below uses
        // the same size and colour, but horizontal.
        mDatabind.recyclerFour.addItemDecoration(
            DividerItemDecoration(
                mActivity,
                DividerItemDecoration.vertical,
                DisplayUtil.dp2px(mActivity, 8),
                Color.WHITE
            )
        )
        studyDataAdapter.setOnItemClickListener(this::onStudyItemClick)
        //动态信息
        mDatabind.recyclerOne.adapter = dynamicAdapter
        mDatabind.recyclerOne.addItemDecoration(
            DividerItemDecoration(
                mActivity,
                DividerItemDecoration.horizontal,
                DisplayUtil.dp2px(mActivity, 8),
                Color.WHITE
            )
        )
        dynamicAdapter.setOnItemClickListener(this::onDynamicItemClick)
        //投诉建议
        mDatabind.recyclerThree.adapter = feedbackAdapter
        feedbackAdapter.setOnItemClickListener(this::onFeedbackItemClick)
    }

    override fun initListener() {
        // The marquee reports taps with a position and the tapped TextView, which
        // onNoticeItemClick resolves through policyList.
        mDatabind.marqueeView.setOnItemClickListener(this::onNoticeItemClick)
        // The first load reuses the refresh path, so the initial load and a pull-down request the
        // same seven sources.
        onRefresh(mDatabind.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Seven separate requests go out in turn, and each result returns through its own observer
        // registered in createObserver.
        viewModel.getBannerIndex()
        viewModel.getBannerDynamic()
        viewModel.obtainNotifyInfo(true)
        viewModel.obtainPolicyInfo(true, 2)
        viewModel.obtainStudyInfo(true)
        viewModel.obtainDynamicInfo(true, 2)
        viewModel.obtainSuggestion(true)
    }

    /**
     * Declared inner so its methods can reach the fragment's mActivity.
     */
    inner class NavigationClickHandler {
        /**
         * 打开动态信息
         */
        fun openDynamicInfo() {
            // A logged-in user gets the UserID query parameter appended. Otherwise the list opens
            // with only an empty App_TypeID.
            if (UserManager.isLogin()) {
                Navigator.openWeb(
                    mActivity,
                    "动态信息",
                    "http://portal.example/APPLogin/App_NewInfoView?App_TypeID=&UserID=${UserManager.getUserInfo()?.id}"
                )
            } else {
                Navigator.openWeb(
                    mActivity,
                    "动态信息",
                    "http://portal.example/APPLogin/App_NewInfoView?App_TypeID="
                )
            }
        }

        /**
         * 打开投诉建议
         */
        fun openFeedback() {
            // Opens with no login check and no extra parameters.
            Navigator.openWeb(
                mActivity,
                "投诉建议",
                "http://portal.example/APPLogin/AppTouSuView"
            )
        }

        /**
         * 打开政策宣传
         */
        fun openPolicyPropaganda() {
            // Opens the policy list page with type id 10, regardless of login.
            Navigator.openWeb(
                mActivity,
                "政策宣传",
                "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=10"
            )
        }

        /**
         * 打开学习资料
         */
        fun openStudyData() {
            // Follows the same login split as openDynamicInfo, on the list page with type id 11.
            if (UserManager.isLogin()) {
                Navigator.openWeb(
                    mActivity,
                    "学习资料",
                    "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11&UserID=${UserManager.getUserInfo()?.id}"
                )
            } else {
                Navigator.openWeb(
                    mActivity,
                    "学习资料",
                    "http://portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11"
                )
            }
        }
    }
}
