package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.data.model.FirstSecretaryBean
import com.tornebex.partyorganize.data.repository.FirstSecretaryRepository
import com.jason.mvvm.base.viewmodel.BaseViewModel

class FirstSecretaryViewModel : BaseViewModel() {


    /**
     * 请求网络时，需要使用LiveData对象，通知Activity更新；
     * 根据网络对应的状态，【ListDataUiState】对象更新数据和状态；
     * */
    val listState = MutableLiveData<ListDataUiState<FirstSecretaryBean>>()

    /** 分页加载，默认第一页 */
    var page = 1

    /**
     * 请求网络时，需要明确加载的结果，所以需要引入仓库Repository，确定加载状态后，返回给ViewModel；
     * */
    private val firstSecretaryRepository: FirstSecretaryRepository by lazy {
        FirstSecretaryRepository()
    }


    /**
     * 使用【request】进行加载和状态更新，根据返回结果使用以下方式回调：
     * 调用【liveData.postValue()】方法，显示对应的数据和状态，或错误信息。
     *
     * block = 网络获取请求，本例是：firstSecretaryRepository.obtainFirstSecretary(page)；
     * onSuccess(it) = 接口调用成功，返回数据的回调，示例中赋值给新的数据结构： ListDataUiState，是接口调用成功后，UI绘制的数据；
     * onError(it) = 接口调用失败的回调，直接返回异常内容：errCode和errorMsg；
     * isShowDialog = 仅在加载第一页时显示加载dialog；
     * */
    fun obtainFirstSecretary(isRefresh: Boolean) {
        if (isRefresh)
            page = 1;

        // hasMore is always true, so the end of the list shows only as isEmpty, and isFirstEmpty
        // marks an empty first page. isShowDialog reads page after any refresh reset, so the
        // dialog shows on refresh and on the first load.
        request(
            block = {
                firstSecretaryRepository.obtainFirstSecretary(page)
            },
            onSuccess = {
                val isEmpty = it.isEmpty()
                val isFirstEmpty = isEmpty && page == 1
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = isEmpty,
                    hasMore = true,
                    isFirstEmpty = isFirstEmpty,
                    listData = it
                )
                listState.postValue(state)
                if (!isEmpty) {
                    // The page advances only on a non-empty result, so an empty page is requested
                    // again on the next load. A failed load also keeps the page.
                    page++
                }
            },
            onError = {
                val state = ListDataUiState(
                    isSuccess = false,
                    errCode = it.errCode,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<FirstSecretaryBean>()
                )
                listState.postValue(state)
            },
            isShowDialog = page == 1
        )
    }

}
