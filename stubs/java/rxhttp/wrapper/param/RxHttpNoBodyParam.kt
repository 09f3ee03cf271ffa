// Stand-in for rxhttp.wrapper.param.RxHttpNoBodyParam of RxHttp 2.x (generated, not served): a GET
// request whose parameters go into the query string.
package rxhttp.wrapper.param

import okhttp3.Request

class RxHttpNoBodyParam internal constructor(url: String) : RxHttp<RxHttpNoBodyParam>(url) {

    override fun buildRequest(): Request {
        val httpUrl = resolveUrl().newBuilder()
        for ((key, value) in params) {
            httpUrl.addQueryParameter(key, value.toString())
        }
        return Request.Builder().url(httpUrl.build()).get().build()
    }
}
