/*
 * Exposes two network calls to the UI: loading all users and creating a group. Each call goes
 * through the inherited request helper with its own MutableLiveData passed as the resultState
 * target, which views can observe, and each asks for a loading dialog.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.model.ContactsListBean
import com.tornebex.partyorganize.data.repository.ContactsListRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel
import app.network.state.Resource

class ContactsListViewModel:BaseViewModel() {

    val contactsListRepository: ContactsListRepository by lazy { ContactsListRepository() }
    /**
     * Both fields are filled by request in the two methods below.
     */
    val usersLiveData = MutableLiveData<Resource<List<ContactsListBean>>>()
    val groupLiveData = MutableLiveData<Resource<String>>()

    fun getAllUser() {
        request(
            { contactsListRepository.getAllUser() },
            resultState = usersLiveData,
            isShowDialog = true,
        )
    }

    fun createGroup(createdUserId: String,groupName: String,groupMembersId: String) {
        // groupMembersId goes through as one string, so the caller must join several member ids
        // into it before calling.
        request(
            { contactsListRepository.createGroup(createdUserId,groupName,groupMembersId) },
            resultState = groupLiveData,
            isShowDialog = true,
            loadingMessage = "群组创建中,请稍后..."

        )
    }
}
