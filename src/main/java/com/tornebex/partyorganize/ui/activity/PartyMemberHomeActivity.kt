package com.tornebex.partyorganize.ui.activity

import android.os.Bundle
import app.util.Navigator
import app.util.UserManager
import com.tornebex.partyorganize.R
import com.tornebex.partyorganize.base.BaseActivity
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.databinding.ActivityPartyMemberHomeBinding
import com.tornebex.partyorganize.ui.adapter.ActivityDynamicNewAdapter
import com.tornebex.partyorganize.viewmodel.WalkIntoVillageViewModel
import com.tornebex.partyorganize.viewmodel.parseListState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PartyMemberHomeActivity : BaseActivity<WalkIntoVillageViewModel, ActivityPartyMemberHomeBinding>(),
    OnRefreshLoadMoreListener{
    override val layoutId: Int = R.layout.activity_party_member_home
    private val organizationalStructureAdapter:ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    private val thingsOpenAdapter: ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    private val organizationalLifeAdapter: ActivityDynamicNewAdapter by lazy { ActivityDynamicNewAdapter() }
    override fun initObserver() {
        super.initObserver()
        mViewModel.organizationalStructureLiveData.observe(this){
            parseListState(this,it,organizationalStructureAdapter,mDataBind.refreshLayout)
        }
        mViewModel.thingsOpenLiveData.observe(this){
            parseListState(this,it,thingsOpenAdapter,mDataBind.refreshLayout)
        }
        mViewModel.organizationalLifeLiveData.observe(this){
            parseListState(this,it,organizationalLifeAdapter,mDataBind.refreshLayout)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.listener = PartyMemberHomeClickHandler()
        mDataBind.toolbar.backButton.setOnClickListener { finish() }
        mDataBind.toolbar.titleText.text = "党员之家"

        mDataBind.refreshLayout.setOnRefreshLoadMoreListener(this)

        mDataBind.structureRecycler.adapter = organizationalStructureAdapter
        organizationalStructureAdapter.setOnItemClickListener { _, _, position ->
            val data  = organizationalStructureAdapter.data[position] as DynamicOrCommunityDataInfoBean
            Navigator.openWeb(this,"组织架构","http://party-portal.example/APPLogin/DangYuanNewsInfo?ID=${data.id}")
        }

        mDataBind.thingsOpenRecycler.adapter = thingsOpenAdapter
        thingsOpenAdapter.setOnItemClickListener { _, _, position ->
            val data  = thingsOpenAdapter.data[position] as DynamicOrCommunityDataInfoBean
            Navigator.openWeb(this,"三务公开","http://party-portal.example/APPHome/APPSanWuInfo?ID=${data.id}")
        }

        mDataBind.organizationalLifeRecycler.adapter = organizationalLifeAdapter
        organizationalLifeAdapter.setOnItemClickListener { _, _, position ->
            val data  = organizationalLifeAdapter.data[position] as DynamicOrCommunityDataInfoBean
            Navigator.openWeb(this,"组织生活","http://party-portal.example/APPLogin/DangYuanNewsInfo?ID=${data.id}")
        }
        onRefresh(mDataBind.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.obtainOrganizationalStructureList(true, 2)
        mViewModel.obtainThingsOpenList(true, 2)
        mViewModel.obtainOrganizationalLifeList(true, 2)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }


    inner class PartyMemberHomeClickHandler{
        fun toConversationList(){
            Navigator.startActivity(this@PartyMemberHomeActivity,ConversationListActivity::class.java)
        }

        fun openOrganizationalLife(){
            Navigator.openWeb(this@PartyMemberHomeActivity, "组织生活","http://party-portal.example/APPLogin/DangYuanNewsList?appType=2&UserID=${UserManager.getUserInfo()?.id}")
        }

        fun openOrganizationalStructure(){
            Navigator.openWeb(this@PartyMemberHomeActivity, "组织架构","http://party-portal.example/APPLogin/DangYuanNewsList?appType=1&UserID=${UserManager.getUserInfo()?.id}")
        }
        fun openThingsOpen(){
            Navigator.openWeb(this@PartyMemberHomeActivity, "三务公开","http://party-portal.example/AppHome/APP_SanWu_UserView")
        }

        fun openLearningMaterials(){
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
