package com.tornebex.partyorganize.http.exception

/**
 * A failed request: the backend's error code and message, or a code and message made by
 * ExceptionHandler from a network, HTTP or parse failure. errorMsg (and message) is never null.
 */
class AppException(
    val errCode: Int,
    error: String?,
    val errorLog: String? = error,
    val throwable: Throwable? = null
) : Exception(error ?: DEFAULT_MESSAGE, throwable) {

    val errorMsg: String = error ?: DEFAULT_MESSAGE

    companion object {
        const val DEFAULT_MESSAGE = "请求失败，请稍后再试"
    }
}
