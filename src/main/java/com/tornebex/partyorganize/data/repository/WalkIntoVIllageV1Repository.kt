/*
 * Requests a page of community activity dynamics by type from APPLogin/GetSheQuHuoDongByType. It
 * adds the user ID only for a logged-in session.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class WalkIntoVIllageV1Repository {
    /**
     * 社区活动动态列表，已登录时附带用户ID
     */
    suspend fun obtainCommunityActivityDynamicsList(typeId: Int, page: Int, pageSize: Int = 10) = RxHttp
        .get("APPLogin/GetSheQuHuoDongByType")
        .add("ZTypeID", typeId)
        .add("Page", page)
        .add("PageSize", pageSize)
        .apply {
            // Login state is read when the request is built, so logging in or out changes the next
            // call's parameters without a new repository instance.
            if (UserManager.isLogin()) {
                add("UserID", UserManager.getUserInfo()?.id)
            }
        }
        .await<BaseResponse<List<CommunityActivityDynamicsBean>>>()
}
