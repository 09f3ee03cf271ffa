package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.OnJobPartyMembersBean
import n.await
import n.g.h.t

/**
 * Paging is chosen by the caller: page is sent unchanged, and PageSize defaults to 20.
 */
class OnJobPartyMembersRepository {

    /**
     * 在职党员活动
     */
    suspend fun obtainOnJobPartyMembers(userId: String, page: Int, limit: Int = 20) = t
        .h("AppLogin/GetDangYuanHuoDong")
        .m("UserID", userId)
        .m("page", page)
        .m("PageSize", limit)
        .await<BaseResponse<List<OnJobPartyMembersBean>>>()
}
