/*
 * Builds a home screen with three short previews, organizational structure, things-open and
 * organizational life. Each preview has its own adapter and LiveData, but all three share one
 * refresh layout. A refresh, including the one initView starts, requests all three lists at once,
 * and each result reaches its adapter through its own observer. Tapping a preview item opens a web
 * page built from that item's id. The click handler bound to the layout opens the full list pages,
 * the learning materials and the conversation list.
 */
package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.databinding.ActivityPartyMemberHomeBinding
import com.tornebex.partyorganize.ui.adapter.ActivityDynamicNewAdapter
import com.tornebex.partyorganize.viewmodel.WalkIntoVillageViewModel
import com.tornebex.partyorganize.viewmodel.handleListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PartyMemberHomeActivity : BaseActivity<WalkIntoVillageViewModel, ActivityPartyMemberHomeBinding>(),
    OnRefreshLoadMoreListener{
    override fun getLayoutId(): Int = R.layout.activity_party_member_home
    /**
     * All three adapters have the same type, so which title and detail page an item gets depends
     * only on how the adapters are paired with their LiveData and click listeners below.
     */
    private val organizationalStructureAdapter:ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    private val thingsOpenAdapter: ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    private val organizationalLifeAdapter: ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    override fun createObserver() {
        super.createObserver()
        // Each observer passes the same refresh layout to handleListState, so all three results
        // report to one layout.
        viewModel.organizationalStructureLiveData.observe(this){
            handleListState(it,organizationalStructureAdapter,mDatabind.refreshLayout)
        }
        viewModel.thingsOpenLiveData.observe(this){
            handleListState(it,thingsOpenAdapter,mDatabind.refreshLayout)
        }
        viewModel.organizationalLifeLiveData.observe(this){
            handleListState(it,organizationalLifeAdapter,mDatabind.refreshLayout)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.listener = PartyMemberHomeClickHandler()
        mDatabind.toolbar.backButton.setOnClickListener { finish() }
        mDatabind.toolbar.titleText.text = "党员之家"

        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(this)

        mDatabind.structureRecycler.adapter = organizationalStructureAdapter
        organizationalStructureAdapter.setOnItemClickListener { _, _, position ->
            val data  = organizationalStructureAdapter.data[position]
            // The item id goes into the ID query parameter. Structure and life items use the same
            // detail page, while things-open items use a different one.
            Navigator.openWeb(this,"组织架构","http://party-portal.example/APPLogin/DangYuanNewsInfo?ID=${data.id}")
        }

        mDatabind.thingsOpenRecycler.adapter = thingsOpenAdapter
        thingsOpenAdapter.setOnItemClickListener { _, _, position ->
            val data  = thingsOpenAdapter.data[position]
            Navigator.openWeb(this,"三务公开","http://party-portal.example/APPHome/APPSanWuInfo?ID=${data.id}")
        }

        mDatabind.organizationalLifeRecycler.adapter = organizationalLifeAdapter
        organizationalLifeAdapter.setOnItemClickListener { _, _, position ->
            val data  = organizationalLifeAdapter.data[position]
            Navigator.openWeb(this,"组织生活","http://party-portal.example/APPLogin/DangYuanNewsInfo?ID=${data.id}")
        }
        onRefresh(mDatabind.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // All three requests start together with true, as in a refresh, and the same second
        // argument 2. Their results arrive separately through the observers in createObserver.
        viewModel.obtainOrganizationalStructureList(true, 2)
        viewModel.obtainThingsOpenList(true, 2)
        viewModel.obtainOrganizationalLifeList(true, 2)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }


    inner class PartyMemberHomeClickHandler{
        fun toConversationList(){
            Navigator.startActivity(this@PartyMemberHomeActivity,ConversationListActivity::class.java)
        }

        fun openOrganizationalLife(){
            // This page differs from the structure page only by appType 2 instead of 1. When no
            // user info is stored, the id becomes the text "null" in the URL.
            Navigator.openWeb(this@PartyMemberHomeActivity, "组织生活","http://party-portal.example/APPLogin/DangYuanNewsList?appType=2&UserID=${UserManager.getUserInfo()?.id}")
        }

        fun openOrganizationalStructure(){
            Navigator.openWeb(this@PartyMemberHomeActivity, "组织架构","http://party-portal.example/APPLogin/DangYuanNewsList?appType=1&UserID=${UserManager.getUserInfo()?.id}")
        }
        fun openThingsOpen(){
            // Unlike the other two list pages, this one carries no user id.
            Navigator.openWeb(this@PartyMemberHomeActivity, "三务公开","http://party-portal.example/AppHome/APP_SanWu_UserView")
        }

        fun openLearningMaterials(){
            // A logged-in user's id is appended as UserID. Otherwise the same learning materials
            // page opens without that parameter.
            if (UserManager.isLogin()) {
                Navigator.openWeb(
                    this@PartyMemberHomeActivity,"学习资料",
                    "http://party-portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11&UserID=${UserManager.getUserInfo()?.id}"
                )
            }else{
                Navigator.openWeb(
                    this@PartyMemberHomeActivity,"学习资料",
                    "http://party-portal.example/APPLogin/App_ZhengCe_GongGaoView?App_TypeID=11"
                )
            }
        }
    }
}
