/*
 * Fetches one page of activity records for a user with a GET to AppLogin/GetDangYuanHuoDong.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.OnJobPartyMembersBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * Sends page and PageSize exactly as given, with no range check; limit defaults to 20.
 */
class OnJobPartyMembersRepository {

    /**
     * 在职党员活动
     */
    suspend fun obtainOnJobPartyMembers(userId: String, page: Int, limit: Int = 20) = RxHttp
        .get("AppLogin/GetDangYuanHuoDong")
        .add("UserID", userId)
        .add("page", page)
        .add("PageSize", limit)
        .await<BaseResponse<List<OnJobPartyMembersBean>>>()
}
