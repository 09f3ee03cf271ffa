/*
 * Loads three paged lists for the index screen (latest activities, notices and policy articles),
 * each with its own page counter and LiveData. Each obtain method resets its counter on refresh
 * and fetches one page through the repository inside BaseViewModel's request. It then wraps the
 * outcome in a ListDataUiState and posts it to that feed's LiveData, which the UI reads through
 * the matching getter. A counter advances only after a successful, non-empty page, so a failed or
 * empty load asks for the same page again next time.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean
import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean
import com.tornebex.partyorganize.data.repository.IndexRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class IndexViewModel: BaseViewModel() {

    /**
     * Created on first use and shared by all three feeds.
     */
    private val indexRepository: IndexRepository by lazy {
        IndexRepository()
    }

    /**
     * Next page to request for the policy feed: 1 after a refresh, and incremented only after a
     * non-empty success.
     */
    private var policyPage = 1

    /**
     * Written with postValue, so the new state reaches observers on the main thread.
     */
    private val policyLiveData = MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>()

    private var notifyPage = 1

    private val notifyLiveData = MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>()

    private var dynamicPage = 1

    private val dynamicLiveData = MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>()


    /**
     * 获取最新活动信息
     *
     * @return MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>>
     */
    fun getDynamicLiveData(): MutableLiveData<ListDataUiState<DynamicOrCommunityDataInfoBean>> {
        return dynamicLiveData
    }


    /**
     * 获取通知公告
     *
     * @return MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>
     */
    fun getNotifyLiveData(): MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>> {
        return notifyLiveData
    }


    /**
     * 获取 党建政策
     *
     * @return MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>>
     */
    fun getPolicyLiveData(): MutableLiveData<ListDataUiState<PolicyOrNotifyOrStudyInfoBean>> {
        return policyLiveData
    }

    /**
     * 获取最新活动数据
     *
     * @param isRefresh Boolean
     * @param pageSize Int
     */
    fun obtainDynamicInfo(isRefresh: Boolean,pageSize: Int) {
        // Resetting before request means the lambda below reads page 1 when the call runs.
        if (isRefresh) {
            dynamicPage = 1
        }
        // Example with pageSize 10: a first load of 10 items posts pageIndex 1 and moves
        // dynamicPage to 2. A later empty page 2 posts isEmpty true and isFirstEmpty false, and
        // the counter stays at 2. hasMore is always true here, so the UI must stop paging based on
        // isEmpty.
        request({
            // The first argument is fixed at 1 for this feed. dynamicPage is read at call time,
            // not captured when request is built.
            indexRepository.obtainNewInfoDataList(1,dynamicPage,pageSize)
        }, onSuccess = {
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = true,
                isFirstEmpty = it.isEmpty() && dynamicPage == 1,
                listData = it,
                pageIndex = dynamicPage
            )
            getDynamicLiveData().postValue(listData)
            if (it.isNotEmpty())
                dynamicPage++
        }, onError = {
            val listData = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<DynamicOrCommunityDataInfoBean>()
            )
            getDynamicLiveData().postValue(listData)
        })
    }

    /**
     * 获取 通知公告 数据
     *
     * @param isRefresh Boolean
     * @param pageSize Int
     */
    fun obtainNotifyInfo(isRefresh: Boolean,pageSize: Int = 10) {
        // pageSize defaults to 10 only for the notice feed.
        if (isRefresh) {
            notifyPage = 1
        }
        request({
            // Same repository call as the policy feed, with first argument 8. This state does not
            // set pageIndex.
            indexRepository.obtainPolicyOrNotifyOrStudyInfo(8,notifyPage,pageSize)
        }, onSuccess = {
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = true,
                isFirstEmpty = it.isEmpty() && notifyPage == 1,
                listData = it
            )
            getNotifyLiveData().postValue(listData)
            if (it.isNotEmpty())
                notifyPage++
        }, onError = {
            val listData = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<PolicyOrNotifyOrStudyInfoBean>()
            )
            getNotifyLiveData().postValue(listData)
        })
    }

    /**
     * 获取 政策文章 数据
     *
     * @param isRefresh
     * @param pageSize
     */
    fun obtainPolicyInfo(isRefresh: Boolean,pageSize: Int) {
        // Policy refresh follows the same reset-then-request order as the other feeds.
        if (isRefresh) {
            policyPage = 1
        }
        request({
            // First argument fixed at 10, which is what separates this feed from the notice feed
            // on the shared repository method.
            indexRepository.obtainPolicyOrNotifyOrStudyInfo(10,policyPage,pageSize)
        }, onSuccess = {
            val listData = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = true,
                isFirstEmpty = it.isEmpty() && policyPage == 1,
                listData = it
            )
            getPolicyLiveData().postValue(listData)
            if (it.isNotEmpty())
                policyPage++
        }, onError = {
            val listData = ListDataUiState(
                isSuccess = false,
                errCode = it.errCode,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<PolicyOrNotifyOrStudyInfoBean>()
            )
            getPolicyLiveData().postValue(listData)
        })
    }
}
