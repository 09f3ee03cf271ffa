/*
 * Holds the state of the login and registration screens and turns each user action into a
 * repository call whose outcome is posted to its own LiveData. The form is kept in observable
 * fields, and every public method except saveUser passes a lambda to BaseViewModel.request
 * together with the LiveData that should receive the result. The area lookups form a chain: a
 * street id feeds the community list, a community id feeds the small-area list, and a small-area
 * id feeds the floor list. Passwords are MD5-hashed here before the repository sees them.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import app.util.Md5Util
import com.tornebex.partyorganize.data.model.CommunityInfoBean
import com.tornebex.partyorganize.data.model.CompanyInfoBean
import com.tornebex.partyorganize.data.model.FloorNumberInfoBean
import com.tornebex.partyorganize.data.model.SmallAreaInfoBean
import com.tornebex.partyorganize.data.model.StreetInfoBean
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.data.repository.LoginRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.field.BooleanObservableField
import com.jason.mvvm.ext.field.StringObservableField

class LoginViewModel : BaseViewModel() {
    val username = StringObservableField()
    val password = StringObservableField()
    val rememberPassword = BooleanObservableField()
    /**
     * Starts as true, so the password is masked until the flag is toggled.
     */
    val passwordHidden = BooleanObservableField(true)
    val loading = BooleanObservableField(false)

    /**
     * The repository is created on first use rather than when the view model is built.
     */
    private val loginRepository: LoginRepository by lazy {
        LoginRepository()
    }
    val loginResult = MutableLiveData<Resource<UserInfo>>()
    val sendSmsResult = MutableLiveData<Resource<Any>>()
    val passwordResetResult = MutableLiveData<Resource<Any>>()
    //从远程取的街道列表
    val streetListResult = MutableLiveData<Resource<List<StreetInfoBean>>>()
    val communityListResult = MutableLiveData<Resource<List<CommunityInfoBean>>>()
    val smallAreaListResult = MutableLiveData<Resource<List<SmallAreaInfoBean>>>()
    val floorNumberListResult = MutableLiveData<Resource<List<FloorNumberInfoBean>>>()
    val companyListResult = MutableLiveData<Resource<List<CompanyInfoBean>>>()
    val registerResult = MutableLiveData<Resource<Any>>()
    val registerCompanyResult = MutableLiveData<Resource<Any>>()

    fun login(username: String, password: String) {
        // login and sendSMS are the only calls here that pass true as the third argument of
        // request.
        request(
                { loginRepository.loginReq(username, Md5Util.md5(password)) },
                loginResult,
                true
        )
    }

    /**
     * Takes a community id from an entry of communityListResult, and its results supply the ids
     * for obtainFloorNumberList.
     */
    fun obtainSmallAreaList(communityId: Long) {
        request({ loginRepository.getSmallAreaInfo(communityId) }, smallAreaListResult)
    }

    fun obtainFloorNumberList(smallAreaId: Long) {
        request({ loginRepository.getFloorNumberInfo(smallAreaId) }, floorNumberListResult)
    }

    fun getCompanyInfoList() {
        request({ loginRepository.getCompanyInfo() }, companyListResult)
    }

    fun obtainCommunityList(streetId: Long) {
        request({ loginRepository.getCommunityInfo(streetId) }, communityListResult)
    }

    /**
     * isCity is forwarded unchanged, and the streets it returns supply the ids for
     * obtainCommunityList.
     */
    fun obtainStreetList(isCity: Int) {
        request({ loginRepository.getStreetInfo(isCity) }, streetListResult)
    }

    fun sendSMS(phone: String, type: Int) {
        request({ loginRepository.sendSMS(phone, type) }, sendSmsResult, true)
    }

    fun registerForPartyMember(
            headImage: String,
            name: String,
            iDCardNumber: String,
            jobPosition: String,
            userEnum: Int,
            jieDaoId: Long,
            sheQuId: Long,
            xiaoQuId: Long,
            loudongId: Long,
            adminUserEnum: Int,
            phone: String,
            verifyCode: String,
            password: String
                                          ) {
        // The map keys are handed to the repository as they stand, so their exact spelling,
        // including PhoneCodel, must be kept.
        val params = mutableMapOf<String, Any>()
        params["Headportrait"] = headImage
        params["Name"] = name
        params["IDCode"] = iDCardNumber
        params["ZhiWu"] = jobPosition
        params["UserEnum"] = userEnum
        params["JieDaoID"] = jieDaoId
        params["SheQuID"] = sheQuId
        params["XiaoQuID"] = xiaoQuId
        params["LoudongID"] = loudongId
        params["AdminUserEnum"] = adminUserEnum
        params["Phone"] = phone
        params["PhoneCodel"] = verifyCode
        // Only the MD5 digest goes into the map, the same hashing that login applies, so a
        // password registered here matches what login later sends.
        params["Password"] = Md5Util.md5(password)

        request({ loginRepository.registerForPartyMember(params) }, registerResult)
    }

    fun reqRegisterForCompany(
            headImage: String,
            name: String,
            iDCardNumber: String,
            companyId: Int,
            jobPosition: String,
            oneShuJi: Int,
            isZaiZhi: Int,
            jieDaoId: Long,
            sheQuId: Long,
            xiaoQuId: Long,
            phone: String,
            verifyCode: String,
            password: String
                                      ) {
        // Builds a map shaped like the one in registerForPartyMember, but with CompanyID, OneShuJI
        // and IsZaiZhi added and no LoudongID.
        val params = mutableMapOf<String, Any>()
        params["Headportrait"] = headImage
        params["Name"] = name
        params["IDCode"] = iDCardNumber
        params["CompanyID"] = companyId
        params["ZhiWu"] = jobPosition
        // Company registrations fix both UserEnum and AdminUserEnum at 3 instead of taking them
        // from the caller.
        params["UserEnum"] = 3
        params["AdminUserEnum"] = 3
        params["OneShuJI"] = oneShuJi
        params["IsZaiZhi"] = isZaiZhi
        // Area ids are only sent for members who are currently in office
        if (isZaiZhi == 1) {
            // For example, isZaiZhi = 0 leaves the map without these three keys, so the id
            // arguments are ignored rather than sent.
            params["JieDaoID"] = jieDaoId
            params["SheQuID"] = sheQuId
            params["XiaoQuID"] = xiaoQuId

        }
        params["Phone"] = phone
        params["PhoneCodel"] = verifyCode
        params["Password"] = Md5Util.md5(password)

        request({ loginRepository.reqRegisterForCompany(params) }, registerCompanyResult)
    }

    /**
     * Not wrapped in request, so it posts nothing to any LiveData and reports no success or
     * failure.
     */
    fun saveUser(userInfo: UserInfo) {
        loginRepository.insertUser(userInfo)
    }
}
