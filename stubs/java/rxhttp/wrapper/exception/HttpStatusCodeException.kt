// Stand-in for rxhttp.wrapper.exception.HttpStatusCodeException of RxHttp 2.x (not served): thrown
// when the server answers with an HTTP status outside 200-299.
package rxhttp.wrapper.exception

import java.io.IOException

class HttpStatusCodeException(
    val statusCode: Int,
    val requestUrl: String,
    val responseBody: String?
) : IOException("HTTP $statusCode for $requestUrl")
