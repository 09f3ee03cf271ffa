/*
 * Exposes user info, version info and push-registration binding results as observable LiveData,
 * each filled by passing a MainRepository call and its target LiveData to the inherited request
 * helper.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import com.tornebex.partyorganize.data.model.UserInfo
import com.tornebex.partyorganize.data.model.VersionInfoBean
import com.tornebex.partyorganize.data.repository.MainRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {
    /**
     * Created on first use, so a view model whose fetch methods are never called builds no
     * repository.
     */
    private val mainRepository by lazy { MainRepository() }

    val userInfo = MutableLiveData<Resource<UserInfo>>()

    val versionInfo = MutableLiveData<Resource<VersionInfoBean>>()

    val bindResult = MutableLiveData<Resource<Any>>()

    fun bindJPushRegistrationId(userId: String, registerId: String) {
        request({ mainRepository.bindJPushRegistrationId(userId, registerId) }, bindResult)
    }

    fun obtainUserInfo(userId: String) {
        request({ mainRepository.obtainUserInfo(userId) }, userInfo)
    }

    fun obtainVersionInfo() {
        request({ mainRepository.obtainVersionInfo() }, versionInfo)
    }
}
