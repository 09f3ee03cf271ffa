/*
 * Serves seven paged lists of DynamicOrCommunityDataInfoBean items to the UI, each with its own
 * page counter and its own LiveData. Every fetch method resets its counter on refresh, asks
 * IndexRepository for one page through the base class request helper, and posts a ListDataUiState
 * built from either the result or the error. Four lists go through obtainNewInfoDataList and three
 * through obtainPartMemberInfoList, told apart only by the first integer argument. Each counter is
 * changed only by its own method, so the lists page independently and refreshing one leaves the
 * others where they are.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.repository.IndexRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

/**
 * The page counters are plain fields, so a paging position lasts as long as this ViewModel
 * instance, and a new instance starts every list again at page 1.
 */
class WalkIntoVillageViewModel: BaseViewModel() {

    /**
     * Built on first use by whichever fetch method runs first, then shared by all seven lists.
     */
    private val indexRepository: IndexRepository by lazy {
        IndexRepository()
    }

    /**
     * Next page to ask for in the activity dynamics list; it starts at 1, goes back to 1 on
     * refresh and goes up by one after each non-empty page.
     */
    private var activityDynamicsPage = 1

    /**
     * Every call posts exactly one ListDataUiState here, on success or failure. On failure
     * listData is an empty list, and isRefresh is carried over so the observer can tell a failed
     * refresh from a failed load-more. postValue may be called off the main thread; if several
     * values are posted before the main thread runs, only the last one is delivered.
     */
    val activityDynamicsLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取乡镇动态数据列表
     */
    fun obtainActivityDynamicsList(isRefresh: Boolean, pageSize: Int) {
        // The reset has to happen before request runs the repository lambda, or a refresh would
        // fetch whatever page the last load-more left behind.
        if (isRefresh) {
            activityDynamicsPage = 1
        }
        // The page counter is advanced only after a non-empty result is posted. An empty page or
        // an error leaves it unchanged, so the next load-more asks for the same page again.
        // Example: pages 1 and 2 returned items, so the counter is 3; if page 3 comes back empty
        // it stays 3. isFirstEmpty is worked out before the increment, so page == 1 still means
        // page 1 was the one requested. hasMore is always true, so the end of the list shows up
        // only as isEmpty.
        request({ indexRepository.obtainNewInfoDataList(1,activityDynamicsPage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && activityDynamicsPage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            activityDynamicsLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) activityDynamicsPage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            activityDynamicsLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the double connection list, 1-based and kept apart from every other counter, so
     * loading more here never moves the activity dynamics position.
     */
    private var doubleConnectionPage = 1

    /**
     * Gets one ListDataUiState per obtainDoubleConnectionList call, holding an empty listData on
     * error, shaped as for the activity dynamics list.
     */
    val doubleConnectionLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取支部联建数据列表
     */
    fun obtainDoubleConnectionList(isRefresh: Boolean, pageSize: Int) {
        // Resetting only this counter means a refresh here leaves the other six lists at their
        // current pages.
        if (isRefresh) {
            doubleConnectionPage = 1
        }
        // Same flow as the activity dynamics fetch, with 2 as the first argument. Example: a
        // refresh returns 10 items, so the counter becomes 2; a later load-more returns 0 items
        // and posts isEmpty true and isFirstEmpty false, and the counter stays 2.
        request({ indexRepository.obtainNewInfoDataList(2, doubleConnectionPage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && doubleConnectionPage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            doubleConnectionLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) doubleConnectionPage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            doubleConnectionLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the trinity list; it stays on the same number until a non-empty page comes
     * back.
     */
    private var trinityPage = 1

    /**
     * Receives each trinity result, success or error, with isRefresh echoed from the call.
     */
    val trinityLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取三会一课数据列表
     */
    fun obtainTrinityList(isRefresh: Boolean, pageSize: Int) {
        // A refresh starts this list again at page 1 whatever page it had reached.
        if (isRefresh) {
            trinityPage = 1
        }
        // pageSize reaches the repository unchanged, with no check here, so a zero or negative
        // value is passed on as it is. The counter is read when the callback runs, so isFirstEmpty
        // reflects its value at that moment.
        request({ indexRepository.obtainNewInfoDataList(3, trinityPage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && trinityPage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            trinityLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) trinityPage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            trinityLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the upcoming events list, moved only by obtainUpcomingEventsList.
     */
    private var upcomingEventsPage = 1

    /**
     * One post per upcoming events call; on error errCode and errMessage come from the error
     * object and listData is a new empty list.
     */
    val upcomingEventsLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取即将召开数据列表
     */
    fun obtainUpcomingEventsList(isRefresh: Boolean, pageSize: Int) {
        // Puts the counter back to 1 so a refresh always asks for the first page.
        if (isRefresh) {
            upcomingEventsPage = 1
        }
        // Uses 4 as the first argument to obtainNewInfoDataList; two load-more calls made before
        // the first one returns both ask for the same page, since the counter moves only in
        // onSuccess.
        request({ indexRepository.obtainNewInfoDataList(4, upcomingEventsPage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && upcomingEventsPage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            upcomingEventsLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) upcomingEventsPage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            upcomingEventsLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the organizational structure list, the first of three lists served by
     * obtainPartMemberInfoList.
     */
    private var organizationalStructurePage = 1

    /**
     * Receives organizational structure pages, with the same fields set on success and on error as
     * the other lists.
     */
    val organizationalStructureLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取组织构架数据列表
     */
    fun obtainOrganizationalStructureList(isRefresh: Boolean, pageSize: Int) {
        // A refresh restarts this list at page 1 before the request is built.
        if (isRefresh) {
            organizationalStructurePage = 1
        }
        // Same shape as the obtainNewInfoDataList lists but calls obtainPartMemberInfoList with 1;
        // a first page that comes back empty posts isEmpty and isFirstEmpty both true and leaves
        // the counter at 1.
        request({ indexRepository.obtainPartMemberInfoList(1, organizationalStructurePage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && organizationalStructurePage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            organizationalStructureLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) organizationalStructurePage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            organizationalStructureLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the things open list; an error leaves it unchanged, so the next load-more tries
     * that page again.
     */
    private var thingsOpenPage = 1

    /**
     * Gets one ListDataUiState per obtainThingsOpenList call, success or error.
     */
    val thingsOpenLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取大事敞开数据列表
     */
    fun obtainThingsOpenList(isRefresh: Boolean, pageSize: Int) {
        // The reset is skipped for load-more, so the call continues from the saved page.
        if (isRefresh) {
            thingsOpenPage = 1
        }
        // Calls obtainPartMemberInfoList with 2; hasMore is always true, so reaching the end shows
        // up here only as isEmpty on a load-more.
        request({ indexRepository.obtainPartMemberInfoList(2, thingsOpenPage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && thingsOpenPage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            thingsOpenLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) thingsOpenPage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            thingsOpenLiveData.postValue(listDataUiState)
        })
    }

    /**
     * Next page of the organizational life list, 1-based and moved only past non-empty pages.
     */
    private var organizationalLifePage = 1

    /**
     * Receives organizational life results in the same form as every other list in this class.
     */
    val organizationalLifeLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * 获取组织生活数据列表
     */
    fun obtainOrganizationalLifeList(isRefresh: Boolean, pageSize: Int) {
        // Returns this list alone to page 1 on refresh.
        if (isRefresh) {
            organizationalLifePage = 1
        }
        // Calls obtainPartMemberInfoList with 3. Example: pages 1 and 2 held items, so the counter
        // is 3; a refresh sets it to 1, and a non-empty page 1 then raises it to 2.
        request({ indexRepository.obtainPartMemberInfoList(3, organizationalLifePage, pageSize) }, onSuccess = {
            val isEmpty = it.isEmpty()
            val isFirstEmpty = it.isEmpty() && organizationalLifePage == 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isEmpty = isEmpty,
                isRefresh = isRefresh,
                hasMore = true,
                isFirstEmpty = isFirstEmpty,
                listData = it
            )
            organizationalLifeLiveData.postValue(listDataUiState)
            if (it.isNotEmpty()) organizationalLifePage++
        }, onError = {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            organizationalLifeLiveData.postValue(listDataUiState)
        })
    }
}
