/*
 * Exposes three user operations: points and sign-in info, profile update, and authority lookup.
 * Each one goes through BaseViewModel.request and posts into its own Resource LiveData.
 * updateUserInfo turns its arguments into a field map, leaving out optional values that are unset
 * before sending it.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import com.tornebex.partyorganize.data.model.IntegralSignInInfoBean
import com.tornebex.partyorganize.data.model.UserAuthorityBean
import com.tornebex.partyorganize.data.repository.PersonalDataRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.field.BooleanObservableField

class PersonalDataViewModel : BaseViewModel() {
    val loading = BooleanObservableField(false)

    private val personalRepository: PersonalDataRepository by lazy {
        PersonalDataRepository()
    }

    /**
     * Each LiveData gets results only from the method that uses it, so observers can tell the
     * three calls apart.
     */
    val integralSignInInfoLiveData = MutableLiveData<Resource<IntegralSignInInfoBean>>()
    val updateUserInfoLiveData = MutableLiveData<Resource<Any>>()
    val userAuthorityLiveData = MutableLiveData<Resource<List<UserAuthorityBean>>>()

    /**
     * 获取用户积分和签到信息
     */
    fun obtainIntegralOrSignInInfo(userId: String) {
        request({ personalRepository.obtainIntegralOrSignInInfo(userId) },
            integralSignInInfoLiveData)
    }


    /**
     * 更新用户信息
     */
    fun updateUserInfo(
        userId: String,
        headImage: String,
        name: String,
        iDCardNumber: String,
        jieDaoId: Long,
        sheQuId: Long,
        xiaoQuId: Long,
        loudongId: Long,
        houseNumber: String,
        newPassword: String
    ) {
        // The keys are the field names the repository receives. UserID, Headportrait, Name and
        // IDCode are always included, even when empty.
        val map = mutableMapOf<String, Any>()
        map["UserID"] = userId
        map["Headportrait"] = headImage
        map["Name"] = name
        map["IDCode"] = iDCardNumber //身份证号码

        // IDs of zero or below count as unset and are left out. Example: jieDaoId 0 and sheQuId 5
        // send SheQuID=5 but no JieDaoID key.
        if (jieDaoId > 0) {
            map["JieDaoID"] = jieDaoId
        }
        if (sheQuId > 0) {
            map["SheQuID"] = sheQuId
        }
        if (xiaoQuId > 0) {
            map["XiaoQuID"] = xiaoQuId
        }
        if (loudongId > 0) {
            map["LoudongID"] = loudongId
        }
        if (houseNumber.isNotEmpty()) {
            map["MenPai"] = houseNumber   //门排
        }
        // An empty newPassword leaves the Password key out completely instead of sending an empty
        // value.
        if (newPassword.isNotEmpty()) {
            map["Password"] = newPassword
        }
        request({ personalRepository.updateUserInfo(map) }, updateUserInfoLiveData, true)
    }


    /**
     * 获取用户权限
     * @param userId 用户ID
     */
    fun fetchUserAuthority(userId: String) {
        request({ personalRepository.userAuthority(userId) }, userAuthorityLiveData)
    }
}
