/*
 * Wraps two GET endpoints as suspend calls that take the user id from UserManager and wait in
 * await until the BaseResponse is parsed into the declared type.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.ActivityRecordBean
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

/**
 * 活动记录工程
 */
class ActivityRecordRepository {

    /**
     * 判断是否具备签发别人的权限
     */
    suspend fun activityRecordIsSign(type:Int): BaseResponse<Any> {
        // UserID is null when getUserInfo() returns null; the type argument is sent as
        // App_Sgin_TypeID.
        return RxHttp.get("/AppLogin/SginQuanXian").add("UserID",UserManager.getUserInfo()?.id).add("App_Sgin_TypeID",type).await()
    }

    /**
     * 获取活动记录列表
     */
    suspend fun obtainActivityRecordList(page:Int,pageSize:Int= 20):BaseResponse<List<ActivityRecordBean>>{
        // Paging values pass through unchanged, so the caller keeps track of the next page number;
        // PageSize defaults to 20.
        return RxHttp.get("/APPLogin/XiangMuJianShePageList").add("UserID", UserManager.getUserInfo()?.id).add("page",page).add("PageSize",pageSize).await()
    }
}
