package com.tornebex.partyorganize.viewmodel

import app.network.state.Resource
import com.hjq.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jason.mvvm.base.activity.BaseVmDbActivity
import com.jason.mvvm.base.fragment.BaseVmDbFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tornebex.partyorganize.data.ListDataUiState
import com.tornebex.partyorganize.http.exception.AppException

/**
 * Handles one state of a request result in an activity: Loading shows the loading dialog (or calls
 * onLoading instead), Success dismisses it and calls onSuccess with the data (Unit for a response
 * without data, see successData), Error dismisses it and calls onError.
 */
fun <T> BaseVmDbActivity<*, *>.parseState(
    resource: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((String) -> Unit)? = null
) = dispatchState(resource, onSuccess, onError, onLoading ?: this::showLoading, this::dismissLoading)

/**
 * The fragment counterpart of the activity's parseState, with the same rules.
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resource: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: ((String) -> Unit)? = null
) = dispatchState(resource, onSuccess, onError, onLoading ?: this::showLoading, this::dismissLoading)

private fun <T> dispatchState(
    resource: Resource<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)?,
    onLoading: (String) -> Unit,
    dismissLoading: () -> Unit
) {
    when (resource) {
        is Resource.Loading -> onLoading(resource.loadingMessage)
        is Resource.Success -> {
            dismissLoading()
            onSuccess(successData(resource.data))
        }
        is Resource.Error -> {
            dismissLoading()
            onError?.invoke(resource.error)
        }
    }
}

/**
 * The payload handed to a success callback. A response without data (BaseResponse<Any> with
 * "data": null) gives Unit instead of null: the callers' lambdas take a non-null Any, and Kotlin
 * checks lambda parameters for null.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> successData(data: T?): T = (data ?: Unit) as T

/**
 * Shows one page of a paged list: a refreshed first page replaces the adapter's list, a further
 * page is appended, and an empty further page ends loading more. A failure finishes the refresh or
 * load-more as failed and toasts errMessage.
 */
fun <T> handleListState(state: ListDataUiState<T>, adapter: BaseQuickAdapter<T, *>, refreshLayout: SmartRefreshLayout) {
    if (state.isSuccess) {
        if (state.isRefresh) {
            adapter.setList(state.listData)
            refreshLayout.finishRefresh()
            refreshLayout.setNoMoreData(false)
        } else if (state.isEmpty) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            adapter.addData(state.listData)
            refreshLayout.finishLoadMore()
        }
    } else {
        if (state.isRefresh) {
            refreshLayout.finishRefresh(false)
        } else {
            refreshLayout.finishLoadMore(false)
        }
        if (state.errMessage.isNotEmpty()) {
            ToastUtils.show(state.errMessage)
        }
    }
}
