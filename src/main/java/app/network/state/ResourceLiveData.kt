/*
 * Extension functions that turn a network outcome into a Resource and store it in a
 * MutableLiveData. A thrown error goes through ExceptionHandler, while a BaseResponse is split by
 * its code.
 */
package app.network.state

import androidx.lifecycle.MutableLiveData
import com.tornebex.partyorganize.data.BaseResponse
import com.tornebex.partyorganize.http.exception.AppException
import app.network.exception.ExceptionHandler

/**
 * 请求失败，传递无效数据过来
 */
fun <T> MutableLiveData<Resource<T>>.postError(e: Throwable) {
    this.value = Resource.error(
        ExceptionHandler.handle(
            e
        )
    )
}

/**
 * 确定数据，分两类：有效/无效
 */
fun <T> MutableLiveData<Resource<T>>.postResult(result: BaseResponse<T>) {
    // Assigning value calls LiveData.setValue, so the caller must be on the main thread. Code 0
    // gives Success with data; any other code, e.g. 401 with its msg, gives
    // Error(AppException(401, msg)).
    this.value = if (result.code == 0) {
        Resource.success(result.data)
    } else {
        Resource.error(
            AppException(
                result.code,
                result.msg
            )
        )
    }
}
