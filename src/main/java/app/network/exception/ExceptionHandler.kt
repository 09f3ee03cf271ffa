/*
 * Maps a request failure to an AppException in one pass, checked in order of type. handle picks
 * the branch by exception type. InterruptedIOException and the remaining I/O failures go through
 * handleInterrupted and handleIo, which tell cancel and timeout apart by the exception's message.
 */
package app.network.exception

import android.net.ParseException
import com.google.gson.JsonParseException
import com.tornebex.partyorganize.http.exception.AppException
import org.json.JSONException
import rxhttp.wrapper.exception.HttpStatusCodeException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into an AppException with a code and a message for the user.
 * An HTTP error keeps its status code; other failures get the codes below.
 */
object ExceptionHandler {

    /**
     * The codes are in the 1000s, so they cannot clash with HTTP status codes (at most 599), which
     * handle passes on as the code unchanged.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1004
    const val TIMEOUT_ERROR = 1006
    const val UNKNOWN_HOST = 1007
    const val CANCELLED = 1008

    fun handle(e: Throwable): AppException {
        // Branch order matters because the first match wins. SocketTimeoutException is an
        // InterruptedIOException, ConnectException is a SocketException, and SSLException is an
        // IOException, so each must come before the general branch. For example, a
        // SocketTimeoutException gives TIMEOUT_ERROR (1006) and never reaches handleInterrupted.
        return when (e) {
            is AppException -> e
            is HttpStatusCodeException -> AppException(e.statusCode, httpMessage(e.statusCode), e.message, e)
            is JsonParseException, is JSONException, is ParseException, is NumberFormatException ->
                AppException(PARSE_ERROR, "数据解析错误，请稍后再试", e.message, e)
            is CancellationException -> AppException(CANCELLED, "请求已取消", e.message, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e.message, e)
            is UnknownHostException -> AppException(UNKNOWN_HOST, "无法连接服务器，请检查网络", e.message, e)
            is ConnectException -> AppException(NETWORK_ERROR, "网络连接失败，请检查网络", e.message, e)
            is SSLException -> AppException(SSL_ERROR, "证书出错，请稍后再试", e.message, e)
            is InterruptedIOException -> handleInterrupted(e)
            is SocketException, is IOException -> handleIo(e)
            else -> AppException(UNKNOWN, "请求失败，请稍后再试", e.message, e)
        }
    }

    /** OkHttp reports a cancelled call as an IOException with the message "Canceled". */
    private fun handleIo(e: IOException): AppException {
        // The match is exact and case-sensitive. A null message or any other wording is treated as
        // a plain NETWORK_ERROR (1002).
        if (e.message == "Canceled") {
            return AppException(CANCELLED, "请求已取消", e.message, e)
        }
        return AppException(NETWORK_ERROR, "网络连接错误，请稍后重试", e.message, e)
    }

    /** OkHttp's call timeout is an InterruptedIOException with the message "timeout". */
    private fun handleInterrupted(e: InterruptedIOException): AppException {
        if (e.message == "timeout") {
            return AppException(TIMEOUT_ERROR, "网络连接超时，请稍后重试", e.message, e)
        }
        // Any other interruption counts as ordinary I/O, so it can still end as CANCELLED or
        // NETWORK_ERROR.
        return handleIo(e)
    }

    private fun httpMessage(statusCode: Int): String {
        // Any status not listed, for example 418, gets the generic text with its number inserted.
        return when (statusCode) {
            401 -> "登录已失效，请重新登录"
            403 -> "服务器拒绝访问"
            404 -> "请求的地址不存在"
            408 -> "服务器响应超时，请稍后重试"
            500 -> "服务器内部错误，请稍后再试"
            502, 503, 504 -> "服务器暂时不可用，请稍后再试"
            else -> "网络错误($statusCode)，请稍后再试"
        }
    }
}
