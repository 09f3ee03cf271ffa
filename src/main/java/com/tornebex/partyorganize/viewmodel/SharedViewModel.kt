/*
 * Shares the current user's info between fragments through a LiveData, set at construction from
 * UserManager.getUserInfo().
 */
package com.tornebex.partyorganize.viewmodel

import com.tornebex.partyorganize.data.model.UserInfo
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.livedata.UnPeekLiveData
import app.util.UserManager

/**
 *  Description: Fragment之间共用ViewModel
 *
 */
class SharedViewModel : BaseViewModel() {
    val userInfo = UnPeekLiveData<UserInfo>().apply { value = UserManager.getUserInfo() }

}
