// Stand-in for rxhttp.await of RxHttp 2.x (not served): sends a request and parses the response
// body with Gson into the wanted type.
package rxhttp

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Sends the request off the main thread and parses the body as T, generic types included
 * (e.g. BaseResponse<List<X>>). Throws HttpStatusCodeException for an HTTP error status, the
 * IOException of a failed call, JsonParseException for a body that is not T. Cancelling the
 * coroutine cancels the call.
 */
suspend inline fun <reified T> RxHttp<*>.await(): T = awaitParsed(object : TypeToken<T>() {}.type)

@PublishedApi
internal suspend fun <T> RxHttp<*>.awaitParsed(type: Type): T {
    val request = buildRequest()
    return withContext(Dispatchers.IO) {
        RxHttpPlugins.getOkHttpClient().newCall(request).awaitResponse().use { response ->
            checkStatus(response)
            val text = response.body?.string().orEmpty()
            val result: T? = gson.fromJson<T>(text, type)
            result ?: throw JsonParseException("Empty response body from ${response.request.url}")
        }
    }
}

internal val gson = Gson()

internal fun checkStatus(response: Response) {
    if (!response.isSuccessful) {
        val body = try {
            response.body?.string()
        } catch (e: IOException) {
            null
        }
        throw HttpStatusCodeException(response.code, response.request.url.toString(), body)
    }
}

internal suspend fun Call.awaitResponse(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (continuation.isActive) {
                continuation.resume(response)
            } else {
                response.close()
            }
        }
    })
}
