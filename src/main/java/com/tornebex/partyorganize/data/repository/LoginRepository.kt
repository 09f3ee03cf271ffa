/*
 * Wraps login, registration and lookup requests as suspending form POSTs that return BaseResponse.
 * loginReq only returns the UserInfo; nothing is stored until the caller passes it to insertUser,
 * which hands it to UserManager. The lookups form a chain: streets, then communities by street id,
 * then small areas by community id, then floors by small-area id. Each call therefore needs an id
 * picked from the previous result.
 */
package com.tornebex.partyorganize.data.repository

import app.util.UserManager
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.data.model.CommunityInfoBean
import com.tornebex.partyorganize.data.model.CompanyInfoBean
import com.tornebex.partyorganize.data.model.FloorNumberInfoBean
import com.tornebex.partyorganize.data.model.SmallAreaInfoBean
import com.tornebex.partyorganize.data.model.StreetInfoBean
import com.tornebex.partyorganize.data.model.UserInfo
import rxhttp.await
import rxhttp.wrapper.param.RxHttp

class LoginRepository {

    /**
     * 登陆
     */
    suspend fun loginReq(username: String, password: String): BaseResponse<UserInfo> {
        // Phone and Password are posted as form fields, and the result is not saved here.
        return RxHttp.postForm("AppLogin/AppLoginApi")
                .add("Phone", username)
                .add("Password", password).await()
    }

    /**
     * 保存用户信息
     */
    fun insertUser(userInfo: UserInfo) {
        // This method does not suspend, so it can run right after loginReq in the same coroutine.
        UserManager.saveUserInfo(userInfo)
    }

    /**
     * 注册 - 党员注册
     */
    suspend fun registerForPartyMember(map: Map<String, Any>): BaseResponse<Any> {
        // Every field name and value comes from the map, so its keys must match what the server
        // expects; this method adds nothing of its own.
        return RxHttp.postForm("AppLogin/App_DangYuanRegisterAdd")
                .addAll(map).await()
    }

    /**
     * 注册 - 获取街道信息
     */
    suspend fun getStreetInfo(isCity: Int): BaseResponse<List<StreetInfoBean>> {
        // This is the first step of the lookup chain, so it needs only the IsCity flag.
        return RxHttp.postForm("AppLogin/AppJieDaoSelect")
                .add("IsCity", isCity)
                .await()
    }

    /**
     * 注册 - 获取小区信息
     */
    suspend fun getSmallAreaInfo(communityId: Long): BaseResponse<List<SmallAreaInfoBean>> {
        return RxHttp.postForm("AppLogin/AppXiaoQuSelect")
                .add("SheQu", communityId)
                .await()
    }

    /**
     * 注册 - 获取社区信息
     */
    suspend fun getCommunityInfo(streetId: Long): BaseResponse<List<CommunityInfoBean>> {
        return RxHttp.postForm("AppLogin/AppSheQuSelect")
                .add("JieDaoID", streetId)
                .await()
    }

    /**
     * 注册 - 获取楼栋信息
     */
    suspend fun getFloorNumberInfo(smallAreaId: Long): BaseResponse<List<FloorNumberInfoBean>> {
        return RxHttp.postForm("AppLogin/AppLouDong")
                .add("XiaoQu", smallAreaId)
                .await()
    }

    /**
     * 注册 - 单位注册
     */
    suspend fun reqRegisterForCompany(map: Map<String, Any>): BaseResponse<Any> {
        return RxHttp.postForm("AppLogin/App_DanWeiRegisterAdd")
            .addAll(map).await()
    }


    /**
     * 获取单位信息
     */
    suspend fun getCompanyInfo(): BaseResponse<List<CompanyInfoBean>> {
        // Posts an empty form, because the company list takes no filter.
        return RxHttp.postForm("AppLogin/App_GetCompanyList").await()
    }

    /**
     * The phone number and the type are sent as Phone and APP_Type; the result body is left
     * untyped as Any.
     */
    suspend fun sendSMS(phone: String, type: Int): BaseResponse<Any> {
        return RxHttp.postForm("AppLogin/PhoneMsg")
            .add("Phone", phone)
            .add("APP_Type", type).await()
    }

    /**
     * The image goes as one Base64 string in the img field, so the whole encoded image sits in
     * memory and in the request body.
     */
    suspend fun uploadImage(imageBase64: String): BaseResponse<Any> {
        return RxHttp.postForm("Upload/UploadImageBase64")
            .add("img", imageBase64).await()
    }

}
