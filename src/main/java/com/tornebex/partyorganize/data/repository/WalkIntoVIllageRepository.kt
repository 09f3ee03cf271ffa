package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import n.await
import n.g.h.t

class WalkIntoVIllageRepository {
    /**
     * 社区活动动态列表，已登录时附带用户ID
     */
    suspend fun obtainCommunityActivityDynamicsList(typeId: Int, page: Int, pageSize: Int = 10) = t
        .h("APPLogin/GetSheQuHuoDongByType")
        .m("ZTypeID", typeId)
        .m("Page", page)
        .m("PageSize", pageSize)
        .apply {
            // Logged-out callers still get the list; UserID is added only after login.
            if (UserManager.isLoggedIn()) {
                // getUserInfo() can return null, so null may be passed as UserID.
                m("UserID", UserManager.getUserInfo()?.id)
            }
        }
        .await<BaseResponse<List<CommunityActivityDynamicsBean>>>()
}
