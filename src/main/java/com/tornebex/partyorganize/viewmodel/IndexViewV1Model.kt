/*
 * Loads banner lists and several paged lists from IndexV1Repository and publishes each one through
 * its own LiveData for the UI to observe. Each paged list keeps its own page counter. A refresh
 * resets the counter to 1, and a successful load posts a ListDataUiState and then advances the
 * counter only if the page had items. A failed load posts a state with isSuccess false, the error
 * message and code, and an empty list. Every load goes through BaseViewModel's request, which
 * takes a repository block plus either a target LiveData or success and error callbacks.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.state.Resource
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.BannerInfoBean
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.FeedBackBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.data.repository.IndexV1Repository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class IndexViewV1Model : BaseViewModel() {

    /**
     * Created on first use, then shared by every loader in this view model.
     */
    private val indexV1Repository by lazy { IndexV1Repository() }

    val indexBanners = MutableLiveData<Resource<List<BannerInfoBean>>>()
    /**
     * Passes indexBanners to request as the target, so the banner result lands there without a
     * callback.
     */
    fun getBannerIndex() {
        request(
            {
                indexV1Repository.getBannerList(2)
            }, indexBanners
        )
    }

    val dynamicBanners = MutableLiveData<Resource<List<BannerInfoBean>>>()
    /**
     * Works the same way as getBannerIndex, but passes 3 and writes to dynamicBanners, so the two
     * banner sets never overwrite each other.
     */
    fun getBannerDynamic() {
        request(
            {
                indexV1Repository.getBannerList(3)
            }, dynamicBanners
        )
    }

    private val bannerLiveData = MutableLiveData<Resource<List<BannerInfoBean>>>()

    private var policyPage = 1
    val policyState = MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>()
    /**
     * Unlike the notify, study and suggestion loaders, pageSize has no default here, so every
     * caller must supply it.
     */
    fun obtainPolicyInfo(isRefresh: Boolean, pageSize: Int) {
        // A refresh always restarts from page 1. A load-more call reuses whatever page the last
        // non-empty result left behind.
        if (isRefresh) {
            policyPage = 1
        }
        request(
            {
                // Both success and failure states for this list are posted to policyState, so
                // observers tell them apart by isSuccess.
                indexV1Repository.obtainPolicyOrNotifyOrStudyInfo(
                    type = 10,
                    page = policyPage,
                    pageSize = pageSize
                )
            }, {
                // The state is built before policyPage is advanced, so isFirstEmpty is true only
                // when page 1 itself came back empty.
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = it.isEmpty() && policyPage == 1,
                    listData = it,
                    hasMore = true,
                )
                // postValue can be called from any thread, and LiveData delivers the value on the
                // main thread.
                policyState.postValue(state)
                // Example: page 1 returns 10 items, which are posted, and the counter becomes 2.
                // The next load-more asks for page 2. If page 2 is empty, the state has isEmpty
                // true and isFirstEmpty false, and the counter stays at 2.
                if (it.isNotEmpty()) {
                    policyPage += 1
                }
            },
            {
                // The page counter is left unchanged on failure, so a retry asks for the same page
                // again.
                val state = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<PolicyOrNotifyOrStudyInfoBean>(),
                    errCode = it.errCode
                )
                policyState.postValue(state)
            })
    }

    //通知公告
    private var notifyPage = 1
    val notifyState = MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>()
    /**
     * Same paging flow as obtainPolicyInfo, but it uses its own counter and passes 7 as the type.
     */
    fun obtainNotifyInfo(isRefresh: Boolean, pageSize: Int = 10) {
        if (isRefresh) {
            notifyPage = 1
        }
        // The type, page and size are passed by position here, in the order type, page, pageSize.
        request(
            { indexV1Repository.obtainPolicyOrNotifyOrStudyInfo(7, notifyPage, pageSize) }, {
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = it.isEmpty() && notifyPage == 1,
                    listData = it,
                    hasMore = true,
                )
                notifyState.postValue(state)
                if (it.isNotEmpty()) {
                    notifyPage += 1
                }
            },
            {
                val state = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<PolicyOrNotifyOrStudyInfoBean>(),
                    errCode = it.errCode
                )
                notifyState.postValue(state)
            })
    }

    //学习园地
    private var studyPage = 1
    val studyState = MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>()
    /**
     * Same paging flow, with its own studyPage counter and type 11.
     */
    fun obtainStudyInfo(isRefresh: Boolean, pageSize: Int = 10) {
        if (isRefresh) {
            studyPage = 1
        }
        request(
            { indexV1Repository.obtainPolicyOrNotifyOrStudyInfo(11, studyPage, pageSize) }, {
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = it.isEmpty() && studyPage == 1,
                    listData = it,
                    hasMore = true,
                )
                studyState.postValue(state)
                if (it.isNotEmpty()) {
                    studyPage += 1
                }
            },
            {
                val state = ListDataUiState(
                    isSuccess = false, errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<PolicyOrNotifyOrStudyInfoBean>(),
                    errCode = it.errCode
                )
                studyState.postValue(state)
            })
    }

    //工作动态
    private var dynamicPage = 1
    val dynamicState =
        MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    /**
     * Uses the dynamic-or-community endpoint with 1 as the first argument. The items are
     * DynamicOrCommunityDataInfoBean, so the state type differs from the policy lists.
     */
    fun obtainDynamicInfo(isRefresh: Boolean, pageSize: Int) {
        if (isRefresh) {
            dynamicPage = 1
        }
        request(
            {
                indexV1Repository.obtainDynamicOrCommunityDataInfo(
                    1,
                    dynamicPage,
                    pageSize
                )
            }, {
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = it.isEmpty() && dynamicPage == 1,
                    listData = it,
                    hasMore = true,
                )
                dynamicState.postValue(state)
                // Only a non-empty page moves dynamicPage forward, matching the other paged
                // loaders.
                if (it.isNotEmpty()) {
                    dynamicPage += 1
                }
            },
            {
                val state = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<DynamicOrCommunityDataInfoBean>(),
                    errCode = it.errCode
                )
                dynamicState.postValue(state)
            })
    }

    //社区动态
    private var communityPage = 1
    private val communityState =
        MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()

    private var suggestionPage = 1
    val suggestionState =
        MutableLiveData<ListDataUiState<FeedBackBean>>()

    /**
     * Pages through FeedBackBean items with its own suggestionPage counter, and the call passes no
     * type argument.
     */
    fun obtainSuggestion(isRefresh: Boolean, pageSize: Int = 10) {
        if (isRefresh) {
            suggestionPage = 1
        }
        request(
            {
                indexV1Repository.obtainSuggestion(suggestionPage, pageSize)
            }, {
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    isFirstEmpty = it.isEmpty() && suggestionPage == 1,
                    listData = it,
                    hasMore = true,
                )
                suggestionState.postValue(state)
                if (it.isNotEmpty()) {
                    suggestionPage += 1
                }
            },
            {
                // The failure state carries an empty list typed to FeedBackBean, which keeps
                // suggestionState's element type consistent.
                val state = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<FeedBackBean>(),
                    errCode = it.errCode
                )
                suggestionState.postValue(state)
            })
    }


}
