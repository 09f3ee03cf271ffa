/*
 * Fetches paged home-page lists with suspending GET requests, each awaited by RxHttp into a
 * BaseResponse wrapping a parsed list. Each call sends Page and PageSize, and all but the policy
 * call also send App_TypeID or UserID. The class holds no state, so its methods can be called in
 * any order.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class IndexRepository {

    /**
     * 获取首页动态信息列表
     */
    suspend fun obtainNewInfoDataList(type: Int, page: Int, pageSize: Int = 5): BaseResponse<List<DynamicOrCommunityDataInfoBean>> {
        // The page size defaults to 5 here, while the matching call in IndexV1Repository defaults
        // to 10.
        return RxHttp.get("AppLogin/GetAPP_NewsList")
            .add("App_TypeID", type)
            .add("Page", page)
            .add("PageSize", pageSize)
            .apply {
                // UserID is added only when UserManager reports a login, so anonymous users send
                // the same request without it. The login state is read when each request is built,
                // not when the repository is created.
                if (UserManager.isLogin()) {
                    add("UserID", UserManager.getUserInfo()?.id)
                }
            }.await()
    }

    /**
     * 获取三务公开列表
     */
    suspend fun obtainThreeOpenList(page: Int, pageSize: Int = 5): BaseResponse<List<DynamicOrCommunityDataInfoBean>> {
        // This call takes no type, so only paging and the optional UserID reach the server.
        return RxHttp.get("AppHome/APP_SanWu_UserView")
                .add("Page", page)
                .add("PageSize", pageSize)
                .apply {
                    if (UserManager.isLogin()) {
                        add("UserID", UserManager.getUserInfo()?.id)
                    }
                }.await()
    }

    /**
     * 获取首页党员风采列表
     */
    suspend fun obtainPartMemberInfoList(type: Int, page: Int, pageSize: Int = 5): BaseResponse<List<DynamicOrCommunityDataInfoBean>> {
        return RxHttp.get("AppLogin/GetAPP_PartMemberByType")
            .add("App_TypeID", type)
            .add("Page", page)
            .add("PageSize", pageSize)
            .apply {
                if (UserManager.isLogin()) {
                    add("UserID", UserManager.getUserInfo()?.id)
                }
            }.await()
    }

    /**
     * 获取政策，通知，学习信息
     */
    suspend fun obtainPolicyOrNotifyOrStudyInfo(type: Int, page: Int, pageSize: Int = 10): BaseResponse<List<PolicyOrNotifyOrStudyInfoBean>> {
        // Unlike the other three calls, this request never attaches UserID, even when a user is
        // logged in.
        return RxHttp.get("AppLogin/GetAPP_NewsInfoZhengCe")
            .add("App_TypeID", type)
            .add("Page", page)
            .add("PageSize", pageSize).await()
    }

}
