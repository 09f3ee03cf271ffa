/*
 * Loads one page of DoubleJunctionBean items for the given user; PageSize defaults to 20.
 */
package com.tornebex.partyorganize.data.repository

import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.DoubleJunctionBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class DoubleJunctionRepository {
    /**
     * 双结对活动
     */
    suspend fun obtainDoubleJunction(userId: String,page:Int,defPageSize:Int = 20):BaseResponse<List<DoubleJunctionBean>>{
        // page is forwarded unchanged.
        return RxHttp.get("AppLogin/GetShuangJieHuoDong").add("UserID",userId).add("page",page).add("PageSize",defPageSize).await()
    }

}
