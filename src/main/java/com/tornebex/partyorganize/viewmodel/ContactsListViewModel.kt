package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.model.ContactsListBean
import com.tornebex.partyorganize.data.repository.ContactsListRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel
import app.network.state.a

class ContactsListViewModel:BaseViewModel() {

    val contactsListRepository: ContactsListRepository by lazy { ContactsListRepository() }
    /**
     * Both fields are filled by launchAndCollect in the two methods below.
     */
    val usersLiveData = MutableLiveData<a<List<ContactsListBean>>>()
    val groupLiveData = MutableLiveData<a<String>>()

    fun getAllUser() {
        launchAndCollect(
            { contactsListRepository.getAllUser() },
            resultState = usersLiveData,
            isShowLoading = true,
        )
    }

    /**
     * groupMembersId is passed as one String, and the repository receives it unchanged; the
     * outcome is delivered through groupLiveData.
     */
    fun createGroup(createdUserId: String,groupName: String,groupMembersId: String) {
        launchAndCollect(
            { contactsListRepository.createGroup(createdUserId,groupName,groupMembersId) },
            resultState = groupLiveData,
            isShowLoading = true,
            loadingMessage = "群组创建中,请稍后..."

        )
    }
}
