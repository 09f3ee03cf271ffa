/*
 * Requests one page of FirstSecretaryBean entries for the current user, whose id is read from
 * UserManager and may be null.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.FirstSecretaryBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class FirstSecretaryRepository {
    /**
     * 获取第一书记列表
     */
    suspend fun obtainFirstSecretary(page: Int,pageSize: Int = 20):BaseResponse<List<FirstSecretaryBean>>{
        // PageSize defaults to 20, and page is passed through unchanged.
        return RxHttp.get("AppLogin/GetOneShuJIPage").add("UserID",UserManager.getUserInfo()?.id).add("page",page).add("PageSize",pageSize).await()
    }

}
