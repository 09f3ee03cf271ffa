/*
 * Loads a paged list of DoubleJunctionBean for a user and posts each outcome as a ListDataUiState
 * to junctionLiveData. The page counter is shared across calls: a refresh resets it to 1, and a
 * successful non-empty page advances it, so repeated calls walk forward through pages.
 */
package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.DoubleJunctionBean
import com.tornebex.partyorganize.data.repository.DoubleJunctionRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class DoubleJunctionViewModel:BaseViewModel() {
    val doubleJunctionRepository: DoubleJunctionRepository by lazy { DoubleJunctionRepository() }
    val junctionLiveData = MutableLiveData<ListDataUiState<DoubleJunctionBean>>()
    /**
     * Holds the next page to fetch, starting at 1. It stays put after an empty or failed result,
     * so the same page is requested again on the next call.
     */
    var page = 1
    fun obtainDoubleJunction(isRefresh: Boolean,userId: String) {
        //如果是刷新，页码重置
        if (isRefresh) {
            page = 1
        }
        // Only a first-page load shows a dialog. For example, after pages 1 and 2 succeed, page is
        // 3 and later loads run silently.
        request(
            block = {
                doubleJunctionRepository.obtainDoubleJunction(userId,page)
            },
            isShowDialog = page==1,
            onSuccess = {
                val listDataUiState =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(), //是否是空数据
                        hasMore = true, //是否还有更多数据
                        isFirstEmpty = it.isEmpty() && page == 1,  //第一页如果为空就为true
                        listData = it
                    )
                junctionLiveData.postValue(listDataUiState)
                // 有数据时才翻到下一页
                if (it.isNotEmpty()) {
                    page++
                }
            },
            onError = {
                val listDataUiState =
                    ListDataUiState(
                        isSuccess = false,
                        errCode = it.errCode,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf<DoubleJunctionBean>()
                    )
                junctionLiveData.postValue(listDataUiState)
            }
        )
    }
}
