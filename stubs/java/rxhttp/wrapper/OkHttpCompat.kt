// Stand-in for rxhttp.wrapper.OkHttpCompat of RxHttp 2.x (not served).
package rxhttp.wrapper

import okhttp3.Response

object OkHttpCompat {

    /** The decoded path segments of the request url, e.g. [files, app.apk]. */
    @JvmStatic
    fun pathSegments(response: Response): List<String> = response.request.url.pathSegments
}
