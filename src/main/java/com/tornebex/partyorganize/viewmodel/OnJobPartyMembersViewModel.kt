/*
 * Loads the on-job party member list for a user one page at a time, and posts each result as a
 * ListDataUiState to onJobPartyMembersLiveData. The page field is shared between calls: a refresh
 * resets it to 1, and a successful non-empty result moves it forward. Errors post a failed state
 * with an empty list.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.OnJobPartyMembersBean
import com.tornebex.partyorganize.data.repository.OnJobPartyMembersRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class OnJobPartyMembersViewModel : BaseViewModel() {

    /**
     * 在职党员信息
     */
    private val onJobPartyMembersRepository: OnJobPartyMembersRepository by lazy {
        OnJobPartyMembersRepository()
    }

    val onJobPartyMembersLiveData = MutableLiveData<ListDataUiState<OnJobPartyMembersBean>>()


    /**
     * Next page to request. It only advances after a non-empty result, so an empty page is
     * requested again on the next load-more.
     */
    var page = 1
    fun obtainOnJobPartyMembers(isRefresh: Boolean, userId: String) {
        if (isRefresh) {
            // A refresh starts again from the first page, whatever page was reached before.
            page = 1
        }
        // The dialog flag is set from page at call time, so only first-page loads ask for it.
        // isFirstEmpty marks an empty first page, and hasMore is always true.
        request({ onJobPartyMembersRepository.obtainOnJobPartyMembers(userId, page) },
            onSuccess = {
                val isEmpty = it.isEmpty()
                val isFirstEmpty = it.isEmpty() && page == 1
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = isEmpty,
                    hasMore = true,
                    isFirstEmpty = isFirstEmpty,
                    listData = it
                )

                onJobPartyMembersLiveData.postValue(listDataUiState)

                if (it.isNotEmpty()) {
                    // Example: page 1 returns 10 items and page becomes 2; if page 2 then returns
                    // none, page stays 2.
                    page++
                }
            },
            onError = {
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errCode = it.errCode,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<OnJobPartyMembersBean>(),
                )
                onJobPartyMembersLiveData.postValue(listDataUiState)
            },
            isShowDialog = page == 1)
    }
}
