// Stand-in for rxhttp.RxHttpPlugins of RxHttp 2.x (not served): holds the OkHttpClient every
// request is sent with.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {

    private var okHttpClient: OkHttpClient? = null

    /**
     * The client used by every later request (cookie jar, timeouts).
     */
    @JvmStatic
    fun init(client: OkHttpClient) {
        okHttpClient = client
    }

    /** The client given to init, or a default client when init was never called. */
    @JvmStatic
    fun getOkHttpClient(): OkHttpClient {
        return okHttpClient ?: OkHttpClient().also { okHttpClient = it }
    }
}
