/*
 * Submits three kinds of sign-in as form POSTs, each forwarding a caller-built map and returning
 * BaseResponse<Any>.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * No method checks or adds fields, so required keys such as the user ID must already be in the
 * map; submitSignInV2 posts to an endpoint separate from submitSignInDoubleJunction.
 */
class SignInRepository {

    /**
     * 签到
     * 双结双联签到
     */
    suspend fun submitSignInDoubleJunction(map: Map<String, Any>) = RxHttp
        .postForm("AppLogin/QianDaoShuangjieShuangLian")
        .addAll(map)
        .await<BaseResponse<Any>>()

    /**
     * 签到
     * 在职党员活动签到
     */
    suspend fun submitSignInOnJobPartyMembers(map: Map<String, Any>) = RxHttp
        .postForm("AppLogin/QianDaoDangYuanHuoDong")
        .addAll(map)
        .await<BaseResponse<Any>>()

    /**
     * 签到 - v2
     * 双结双联 新的接口
     */
    suspend fun submitSignInV2(map: Map<String, Any>) = RxHttp
        .postForm("AppLogin/ShuangjieShuangLianViewSign")
        .addAll(map)
        .await<BaseResponse<Any>>()
}
