package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import com.tornebex.partyorganize.data.repository.ChatRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.jason.mvvm.ext.livedata.BooleanLiveData

/**
 * Each group operation posts to its own LiveData, so an observer of one result never sees another
 * operation's outcome.
 */
class ChatViewModel : BaseViewModel() {
    private val chatRepository by lazy { ChatRepository() }
    val joinGroupResult = MutableLiveData<Resource<String>>() //群list
    val exitGroupResult = MutableLiveData<Resource<Any>>() //退群
    val dismissGroupResult = MutableLiveData<Resource<Any>>() //解散群
    private val groupOperationResult = MutableLiveData<Resource<Any>>()
    val groupLeaderResult = MutableLiveData<Resource<Boolean>>() //个人是否是群主
    val modifyGroupResult = MutableLiveData<Resource<Any>>() //修改群名
    val groupMemberResult = MutableLiveData<Resource<String>>() //群成员
    var booleanState = BooleanLiveData()

    /**
     * Shows the rename row and the quit button of the chat settings screen (true for a group chat).
     */
    val loading = BooleanLiveData()

    /**
     * 获取群列表
     */
    fun getAllJoinGroup(userId: String, showLoading: Boolean = true) {
        // showLoading can be turned off to refresh the group list without the loading indicator.
        // The other calls fix it.
        request({ chatRepository.obtainAllJoinGroup(userId) }, joinGroupResult, showLoading)
    }

    /**
     * 解散群
     */
    fun dismissGroup(userId: String, groupId: String) {
        request({ chatRepository.dismissGroup(userId, groupId) }, dismissGroupResult, true)
    }

    /**
     * 退群
     */
    fun exitGroup(userId: String, groupId: String) {
        request({ chatRepository.exitGroup(userId, groupId) }, exitGroupResult, true)
    }

    /**
     * 查询是否是群主
     */
    fun queryIsGroupLeader(userId: String, groupId: String) {
        // No isShowDialog is passed here or in obtainGroupMember, so both use the default of
        // request.
        request({ chatRepository.queryIsGroupLeader(userId, groupId) }, groupLeaderResult)
    }

    /**
     * 修改群名称
     */
    fun modifyGroupName(userId: String, groupId: String, groupName: String) {
        request({ chatRepository.modifyGroupName(userId, groupId, groupName) }, modifyGroupResult, true)
    }

    /**
     * 获取群成员
     */
    fun obtainGroupMember(groupId: String) {
        request({ chatRepository.obtainGroupMember(groupId) }, groupMemberResult)
    }
}
