/*
 * Loads paged lists of community activity dynamics for four categories and publishes each result
 * to that category's LiveData for the UI to observe. Each category has its own page counter and
 * LiveData, and every obtain method follows the same path: optionally reset the counter, fetch
 * through BaseViewModel's request, wrap the list or error in a ListDataUiState and post it, then
 * advance the counter if the page had items. The categories differ only in the fixed first
 * argument, 1 to 4, passed to the repository. A refresh call restarts a category at page 1, and
 * other calls continue from the last non-empty page.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean
import com.tornebex.partyorganize.data.repository.WalkIntoVIllageV1Repository
import com.jason.mvvm.base.viewmodel.BaseViewModel

/**
 * @Description:走进乡镇的ViewModel
 */
class WalkIntoVillageV1ViewModel : BaseViewModel() {

    /**
     * Built on first use, so a ViewModel that never loads a list never creates the repository.
     */
    private val walkIntoVillageRepository: WalkIntoVIllageV1Repository by lazy {
        WalkIntoVIllageV1Repository()
    }

    //组织生活动态
    private var organizationalLifePage = 1
    /**
     * Each page counter starts at 1 and holds the number of the next page to request, not the last
     * page loaded. Observers get one ListDataUiState per request, holding only that page's items,
     * so joining pages together is left to the observer.
     */
    private val organizationalLifeLiveData =
        MutableLiveData<ListDataUiState<CommunityActivityDynamicsBean>>()

    //活动动态
    private var activityDynamicsPage = 1
    private val activityDynamicsLiveData =
        MutableLiveData<ListDataUiState<CommunityActivityDynamicsBean>>()

    //双联动态
    private var doubleConnectionPage = 1
    private val doubleConnectionLiveData =
        MutableLiveData<ListDataUiState<CommunityActivityDynamicsBean>>()

    //三资源三帮助
    private var trinityPage = 1
    private val trinityLiveData =
        MutableLiveData<ListDataUiState<CommunityActivityDynamicsBean>>()
    //余项
    private var extraPage = 1
    private val extraLiveData =
        MutableLiveData<ListDataUiState<CommunityActivityDynamicsBean>>()

    //获取组织生活动态的列表
    fun obtainOrganizationalLifeList(isRefresh: Boolean, pageSize: Int) {
        // The reset must happen before request so the request block reads page 1. Without
        // isRefresh, the call continues from the stored page.
        if (isRefresh) {
            organizationalLifePage = 1
        }
        // The first lambda fetches. The second handles the returned list, and the third turns the
        // error's code and message into a failed state.
        request(
            {
                // Category 1. The counter is read when this block runs, so its value is the page
                // being requested.
                walkIntoVillageRepository.obtainCommunityActivityDynamicsList(1,organizationalLifePage,pageSize)
            },
            { beanList ->
                val isRefreshEmpty = beanList.isEmpty() && organizationalLifePage == 1
                // isEmpty flags any empty page, but isFirstEmpty is set only when page 1 is empty.
                // This lets the UI tell "no data at all" apart from "end of list". hasMore is
                // posted as true in every case.
                val dateUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = beanList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = isRefreshEmpty,
                    listData = beanList,
                )
                // postValue can be called from a background thread, and observers receive the
                // value on the main thread. The post comes before the increment, so the counter
                // still holds the requested page while the state is built.
                organizationalLifeLiveData.postValue(dateUiState)
                // The counter advances only after a non-empty page. For example, page 1 returns 10
                // items and the counter becomes 2. Page 2 then returns none and the counter stays
                // at 2, so the next load asks for page 2 again.
                if (beanList.isNotEmpty()) {
                    organizationalLifePage++
                }
            },
            { error ->
                val dateUiState = ListDataUiState(
                    isSuccess = false,
                    errCode = error.errCode,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<CommunityActivityDynamicsBean>()
                )
                // On failure the counter is not changed, so the next non-refresh call repeats the
                // same page. listData is an empty list here, not null.
                organizationalLifeLiveData.postValue(dateUiState)
            }
        )
    }

    /**
     * Returns the mutable LiveData itself, so callers can observe it directly.
     */
    fun getOrganizationalLifeLiveData() = organizationalLifeLiveData

    //获取活动动态的列表
    fun obtainActivityDynamicsList(isRefresh: Boolean, pageSize: Int) {
        if (isRefresh) {
            activityDynamicsPage = 1
        }
        request(
            {
                // Uses the same flow as the organizational life list, with category 2 and its own
                // counter and LiveData.
                walkIntoVillageRepository.obtainCommunityActivityDynamicsList(2,activityDynamicsPage,pageSize)
            },
            { beanList ->
                val isRefreshEmpty = beanList.isEmpty() && activityDynamicsPage == 1
                val dateUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = beanList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = isRefreshEmpty,
                    listData = beanList,
                )
                activityDynamicsLiveData.postValue(dateUiState)
                if (beanList.isNotEmpty()) {
                    activityDynamicsPage++
                }
            },
            { error ->
                val dateUiState = ListDataUiState(
                    isSuccess = false,
                    errCode = error.errCode,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<CommunityActivityDynamicsBean>()
                )
                activityDynamicsLiveData.postValue(dateUiState)
            }
        )
    }

    fun getActivityDynamicsLiveData() = activityDynamicsLiveData

    //获取双联动态的列表
    fun obtainDoubleConnectionList(isRefresh: Boolean, pageSize: Int) {
        if (isRefresh) {
            doubleConnectionPage = 1
        }
        request(
            {
                // Uses the same flow with category 3, the double connection counter and its
                // LiveData.
                walkIntoVillageRepository.obtainCommunityActivityDynamicsList(3,doubleConnectionPage,pageSize)
            },
            { beanList ->
                val isRefreshEmpty = beanList.isEmpty() && doubleConnectionPage == 1
                val dateUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = beanList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = isRefreshEmpty,
                    listData = beanList,
                )
                doubleConnectionLiveData.postValue(dateUiState)
                if (beanList.isNotEmpty()) {
                    doubleConnectionPage++
                }
            },
            { error ->
                val dateUiState = ListDataUiState(
                    isSuccess = false,
                    errCode = error.errCode,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<CommunityActivityDynamicsBean>()
                )
                doubleConnectionLiveData.postValue(dateUiState)
            }
        )
    }

    fun getDoubleConnectionLiveData() = doubleConnectionLiveData

    //获取三资源三帮助的列表
    fun obtainTrinityList(isRefresh: Boolean, pageSize: Int) {
        if (isRefresh) {
            trinityPage = 1
        }
        request(
            {
                // Uses the same flow with category 4, the trinity counter and its LiveData.
                walkIntoVillageRepository.obtainCommunityActivityDynamicsList(4,trinityPage,pageSize)
            },
            { beanList ->
                val isRefreshEmpty = beanList.isEmpty() && trinityPage == 1
                val dateUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = beanList.isEmpty(),
                    hasMore = true,
                    isFirstEmpty = isRefreshEmpty,
                    listData = beanList,
                )
                trinityLiveData.postValue(dateUiState)
                if (beanList.isNotEmpty()) {
                    trinityPage++
                }
            },
            { error ->
                val dateUiState = ListDataUiState(
                    isSuccess = false,
                    errCode = error.errCode,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<CommunityActivityDynamicsBean>()
                )
                trinityLiveData.postValue(dateUiState)
            }
        )
    }

    /**
     * Returns the LiveData that obtainTrinityList posts to.
     */
    fun getTrinityLiveData() = trinityLiveData


}
