package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import n.await
import n.g.h.t

/**
 * Each sign-in call forwards the caller's map as given and adds no keys; submitSignInV2 targets a
 * different endpoint from submitSignInDoubleJunction.
 */
class SignInRepository {

    /**
     * 签到
     * 双结双联签到
     */
    suspend fun submitSignInDoubleJunction(map: Map<String, Any>) = t
        .k("AppLogin/QianDaoShuangjieShuangLian")
        .n(map)
        .await<BaseResponse<Any>>()

    /**
     * 签到
     * 在职党员活动签到
     */
    suspend fun submitSignInOnJobPartyMembers(map: Map<String, Any>) = t
        .k("AppLogin/QianDaoDangYuanHuoDong")
        .n(map)
        .await<BaseResponse<Any>>()

    /**
     * 签到 - v2
     * 双结双联 新的接口
     */
    suspend fun submitSignInV2(map: Map<String, Any>) = t
        .k("AppLogin/ShuangjieShuangLianViewSign")
        .n(map)
        .await<BaseResponse<Any>>()
}
