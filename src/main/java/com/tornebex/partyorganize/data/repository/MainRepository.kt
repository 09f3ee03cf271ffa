/*
 * Wraps three GET calls to AppLogin endpoints with RxHttp, covering user info, version info and
 * push registration binding. Each is a suspend function that resumes once the body is parsed into
 * a BaseResponse of the matching model. A failed request surfaces through await rather than as a
 * null result.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.data.model.VersionInfoBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * Holds no state, so one instance can serve every caller; the user ID is passed in on each call.
 */
class MainRepository {

    /**
     * 获取用户信息
     */
    suspend fun obtainUserInfo(userId: String) = RxHttp
        .get("AppLogin/GetUserInfo")
        .add("UserID", userId)
        .await<BaseResponse<UserInfo>>()

    /**
     * 版本更新
     */
    suspend fun obtainVersionInfo() =
        RxHttp.get("AppLogin/GetBanBen")
            .await<BaseResponse<VersionInfoBean>>()

    /**
     * 绑定JPush
     */
    suspend fun bindJPushRegistrationId(userId: String, registerId: String) = RxHttp.get("AppLogin/GetJiGuangRegistration_id")
        .add("UserID", userId)
        .add("registration_id", registerId)
        .add("AN", 1)
        .await<BaseResponse<Any>>()
}
