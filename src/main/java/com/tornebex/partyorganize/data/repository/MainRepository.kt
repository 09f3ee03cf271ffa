package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.data.model.VersionInfoBean
import n.await
import n.g.h.t

/**
 * Each method suspends until its BaseResponse arrives; bindJPushRegistrationId always sends AN as
 * 1 along with the user and registration IDs.
 */
class MainRepository {

    /**
     * 获取用户信息
     */
    suspend fun obtainUserInfo(userId: String) = t
        .h("AppLogin/GetUserInfo")
        .m("UserID", userId)
        .await<BaseResponse<UserInfo>>()

    /**
     * 版本更新
     */
    suspend fun obtainVersionInfo() =
        t.h("AppLogin/GetBanBen")
            .await<BaseResponse<VersionInfoBean>>()

    /**
     * 绑定JPush
     */
    suspend fun bindJPushRegistrationId(userId: String, registerId: String) = t.h("AppLogin/GetJiGuangRegistration_id")
        .m("UserID", userId)
        .m("registration_id", registerId)
        .m("AN", 1)
        .await<BaseResponse<Any>>()
}
