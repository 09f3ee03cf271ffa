package com.tornebex.partyorganize.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.exception.ExceptionHandler
import app.network.state.Resource
import app.network.state.postError
import app.network.state.postResult
import com.jason.mvvm.base.viewmodel.BaseViewModel
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.http.exception.AppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope and puts the outcome into resultState: the data on code 0,
 * an AppException for another code or a failure. With isShowDialog, Resource.Loading with
 * loadingMessage is set first (the screen's parseState shows the loading dialog for it).
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<Resource<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) {
    viewModelScope.launch {
        if (isShowDialog) {
            resultState.value = Resource.loading(loadingMessage)
        }
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            resultState.postError(e)
            return@launch
        }
        resultState.postResult(response)
    }
}

/**
 * Runs block in the view model's scope: onSuccess gets the data on code 0 (Unit for a response
 * without data, see successData), onError an AppException for another code or a failure. With
 * isShowDialog the screen's loading dialog is shown through loadingChange while the request runs.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) {
    viewModelScope.launch {
        if (isShowDialog) {
            loadingChange.showDialog.value = loadingMessage
        }
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (isShowDialog) {
                loadingChange.dismissDialog.value = false
            }
            onError(ExceptionHandler.handle(e))
            return@launch
        }
        if (isShowDialog) {
            loadingChange.dismissDialog.value = false
        }
        if (response.code == 0) {
            onSuccess(successData(response.data))
        } else {
            onError(AppException(response.code, response.msg))
        }
    }
}
