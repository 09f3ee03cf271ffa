/*
 * Issues stateless, suspending GET requests for a second home screen: a banner list filtered by
 * typeid, paged news and policy lists, and a paged complaint list. Each result is awaited into a
 * BaseResponse.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.BannerInfoBean
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.FeedBackBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class IndexV1Repository {

    /**
     * 获取banner
     */
    suspend fun getBannerList(type: Int): BaseResponse<List<BannerInfoBean>> {
        // The banner type is sent under the lowercase key typeid, not App_TypeID as the list calls
        // use.
        return RxHttp.get("AppLogin/App_Brannder")
            .add("typeid", type)
            .await()
    }


    /**
     * 获取动态/社区列表
     */
    suspend fun obtainDynamicOrCommunityDataInfo(type: Int, page: Int, pageSize: Int = 10): BaseResponse<List<DynamicOrCommunityDataInfoBean>> {
        // Uses the same endpoint as IndexRepository.obtainNewInfoDataList but defaults to 10 items
        // per page. UserID is attached only while UserManager reports a login.
        return RxHttp.get("AppLogin/GetAPP_NewsList")
            .add("App_TypeID", type)
            .add("Page", page)
            .add("PageSize", pageSize).apply {
                if (UserManager.isLogin()) {
                    add("UserID", UserManager.getUserInfo()?.id)
                }
            }.await()
    }

    /**
     * 获取政策，通知，学习信息
     */
    suspend fun obtainPolicyOrNotifyOrStudyInfo(type: Int, page: Int, pageSize: Int = 10): BaseResponse<List<PolicyOrNotifyOrStudyInfoBean>> {
        // No UserID is sent, so a logged-in and an anonymous caller build the same request.
        return RxHttp.get("AppLogin/GetAPP_NewsInfoZhengCe")
            .add("App_TypeID", type)
            .add("Page", page)
            .add("PageSize", pageSize).await()
    }

    /**
     * 获取投诉列表
     */
    suspend fun obtainSuggestion(page: Int, pageSize: Int = 10): BaseResponse<List<FeedBackBean>> {
        // Complaints are requested with paging only: no type filter and no UserID, so every user
        // sends the same request.
        return RxHttp.get("APPLogin/GetAPP_Complaint")
            .add("Page", page)
            .add("PageSize", pageSize).await()
    }

}
