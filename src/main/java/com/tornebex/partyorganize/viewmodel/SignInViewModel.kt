/*
 * Builds parameter maps for three kinds of sign-in submissions and passes each one to the
 * repository through the base class's request helper. That helper posts the outcome into the
 * LiveData paired with the method. Each method reads the current user's id from UserManager when
 * it is called, so calling one before user info is stored sends an empty id. Observers must watch
 * the field that matches the method they call, because no two methods share a result field.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import app.util.UserManager
import com.tornebex.partyorganize.data.repository.SignInRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class SignInViewModel : BaseViewModel() {

    /**
     * The repository is created on the first submit call, not when the view model is constructed.
     */
    private val signInRepository by lazy {
        SignInRepository()
    }
    val doubleJunctionResult = MutableLiveData<Resource<Any>>()
    val onJobPartyMembersResult = MutableLiveData<Resource<Any>>()
    val v2Result = MutableLiveData<Resource<Any>>()

    /** 提交双报到 */
    fun submitSignInDoubleJunction(
        signInId: String,
        addressInfo: String,
        latitudeAndLongitude: String,
        distance: String,
        imagesURL: String,
        remark: String
    ) {
        // Uses the same keys and values as submitSignInOnJobPartyMembers; only the repository call
        // and the result field differ. Distance and coordinates are sent as the caller's strings,
        // unchanged.
        val params = mutableMapOf<String, Any>()
        params["userID"] = UserManager.getUserInfo()?.id ?: ""
        params["QianDaoID"] = signInId
        params["AddressInfo"] = addressInfo
        params["latitude"] = latitudeAndLongitude
        params["Mi"] = distance
        params["ImagesURL"] = imagesURL
        params["str"] = remark
        // With isShowDialog set to true, request shows a dialog while the call runs. Success or
        // failure is posted to doubleJunctionResult.
        request(
            block = { signInRepository.submitSignInDoubleJunction(params) },
            resultState = doubleJunctionResult,
            isShowDialog = true
        )
    }

    /** 提交在职党员签到 */
    fun submitSignInOnJobPartyMembers(
        signInId: String,
        addressInfo: String,
        latitudeAndLongitude: String,
        distance: String,
        imagesURL: String,
        remark: String
    ) {
        val params = mutableMapOf<String, Any>()
        params["userID"] = UserManager.getUserInfo()?.id ?: ""
        params["QianDaoID"] = signInId
        params["AddressInfo"] = addressInfo
        params["latitude"] = latitudeAndLongitude
        params["Mi"] = distance
        params["ImagesURL"] = imagesURL
        params["str"] = remark
        request(
            block = { signInRepository.submitSignInOnJobPartyMembers(params) },
            resultState = onJobPartyMembersResult,
            isShowDialog = true
        )
    }

    /** 提交签到2.0(签到，签退) */
    fun submitSignInOnV2(
        signType: Int,
        addressInfo: String,
        imagesURL: String,
        remark: String,
        ziJin: String,
        shiWu: String,
        countDZB: String,
        countZYZ: String
    ) {
        val map = mutableMapOf<String, Any>()
        // This map's keys differ from the other two methods, for example UserID instead of userID.
        // The map is sent as built, so each key must match exactly.
        map["UserID"] = UserManager.getUserInfo()?.id ?: ""
        map["SginID"] = signType
        map["Address"] = addressInfo
        map["ImagesURL"] = imagesURL
        map["Title"] = remark
        // Only types 1 and 2 add extra fields; any other signType sends just the five base keys.
        // For type 1, an empty ziJin gives IsZj = 0 with no ZjMoney key, and "50" gives IsZj = 1
        // with ZjMoney = "50".
        if (signType == 1) {
            if (ziJin.isNotEmpty()) {
                map["IsZj"] = 1
                map["ZjMoney"] = ziJin
            } else {
                map["IsZj"] = 0
            }
            if (shiWu.isNotEmpty()) {
                map["IsShiWu"] = 1
                map["ShiWuStr"] = shiWu
            } else {
                map["IsShiWu"] = 0
            }
        } else if (signType == 2) {
            // A non-empty count is converted with toInt, so "3" gives XiaoQuDangCount = 3. Text
            // that is not a whole number throws before request is reached.
            if (countDZB.isNotEmpty()) {
                map["XiaoQuDang"] = 1
                map["XiaoQuDangCount"] = countDZB.toInt()
            } else {
                map["XiaoQuDang"] = 0
            }
            if (countZYZ.isNotEmpty()) {
                map["ZhiYuanHuoDong"] = 1
                map["ZhiYuanHuoDongCount"] = countZYZ.toInt()
            } else {
                map["ZhiYuanHuoDong"] = 0
            }
        }
        // Type 1 and type 2 submissions share v2Result, so an observer cannot tell which type
        // produced a given result.
        request(
            block = { signInRepository.submitSignInV2(map) },
            resultState = v2Result,
            isShowDialog = true
        )
    }

}
