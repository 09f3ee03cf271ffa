/*
 * Reads a user's points and sign-in summary and permission list with GET requests, and saves
 * profile edits with a form POST, each parsed into a BaseResponse wrapper.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.IntegralSignInInfoBean
import com.tornebex.partyorganize.data.model.UserAuthorityBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * updateUserInfo copies every map entry into the form body unchanged, so callers must use the
 * server's field names; its path is written in lowercase applogin.
 */
class PersonalDataRepository {
    /**
     * 积分/签到信息
     */
    suspend fun obtainIntegralOrSignInInfo(userId: String) = RxHttp
        .get("AppLogin/GetByUserInfo")
        .add("UserID", userId)
        .await<BaseResponse<IntegralSignInInfoBean>>()

    /**
     * 获取用户权限
     */
    suspend fun userAuthority(userId: String) = RxHttp
        .get("AppLogin/GetByUserPower")
        .add("UserID", userId)
        .await<BaseResponse<List<UserAuthorityBean>>>()

    /**
     * 修改个人信息
     */
    suspend fun updateUserInfo(map: Map<String, Any>) = RxHttp
        .postForm("applogin/SetUserInfo")
        .addAll(map)
        .await<BaseResponse<Any>>()
}
