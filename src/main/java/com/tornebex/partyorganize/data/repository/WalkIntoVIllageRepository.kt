/*
 * Loads one page of community activity dynamics for a ZTypeID, ten rows by default. The user ID is
 * added only when someone is logged in.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class WalkIntoVIllageRepository {
    /**
     * 社区活动动态列表，已登录时附带用户ID
     */
    suspend fun obtainCommunityActivityDynamicsList(typeId: Int, page: Int, pageSize: Int = 10) = RxHttp
        .get("APPLogin/GetSheQuHuoDongByType")
        .add("ZTypeID", typeId)
        .add("Page", page)
        .add("PageSize", pageSize)
        .apply {
            // The login check runs on each call, so a guest's request leaves out UserID entirely
            // rather than sending an empty value.
            if (UserManager.isLogin()) {
                add("UserID", UserManager.getUserInfo()?.id)
            }
        }
        .await<BaseResponse<List<CommunityActivityDynamicsBean>>>()
}
