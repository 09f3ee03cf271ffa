package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.IntegralSignInInfoBean
import com.tornebex.partyorganize.data.model.UserAuthorityBean
import n.await
import n.g.h.t

/**
 * The read methods send only UserID; updateUserInfo forwards the caller's map as given, so the
 * caller supplies every key and value.
 */
class PersonalDataRepository {
    /**
     * 积分/签到信息
     */
    suspend fun obtainIntegralOrSignInInfo(userId: String) = t
        .h("AppLogin/GetByUserInfo")
        .m("UserID", userId)
        .await<BaseResponse<IntegralSignInInfoBean>>()

    /**
     * 获取用户权限
     */
    suspend fun userAuthority(userId: String) = t
        .h("AppLogin/GetByUserPower")
        .m("UserID", userId)
        .await<BaseResponse<List<UserAuthorityBean>>>()

    /**
     * 修改个人信息
     */
    suspend fun updateUserInfo(map: Map<String, Any>) = t
        .k("applogin/SetUserInfo")
        .n(map)
        .await<BaseResponse<Any>>()
}
