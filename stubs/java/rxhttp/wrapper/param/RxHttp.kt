// Stand-in for rxhttp.wrapper.param.RxHttp of RxHttp 2.x, which the rxhttp-compiler annotation
// processor generates from the app's @DefaultDomain field (not served): the entry point for
// building requests, and what the GET and form requests share.
package rxhttp.wrapper.param

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import rxhttp.wrapper.annotation.DefaultDomain
import java.lang.reflect.Field
import java.lang.reflect.Modifier

abstract class RxHttp<P : RxHttp<P>> protected constructor(val url: String) {

    /** Parameters in the order added; null values are never stored. */
    protected val params = ArrayList<Pair<String, Any>>()

    /**
     * A null value is skipped, so the key is not sent at all.
     */
    fun add(key: String, value: Any?): P {
        if (value != null) {
            params.add(key to value)
        }
        return self()
    }

    fun addAll(map: Map<String, *>): P {
        for ((key, value) in map) {
            add(key, value)
        }
        return self()
    }

    /** The OkHttp request for the parameters added so far. */
    abstract fun buildRequest(): Request

    /**
     * An absolute url is used as is; a relative one (with or without a leading slash) is appended
     * to the default domain.
     */
    protected fun resolveUrl(): HttpUrl {
        if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) {
            return url.toHttpUrl()
        }
        return (defaultDomain().trimEnd('/') + "/" + url.trimStart('/')).toHttpUrl()
    }

    @Suppress("UNCHECKED_CAST")
    private fun self(): P = this as P

    companion object {
        /** The class whose @DefaultDomain field the generated RxHttp would read. */
        private const val DOMAIN_HOLDER = "com.tornebex.partyorganize.http.Url"

        private var domainField: Field? = null

        @JvmStatic
        fun get(url: String): RxHttpNoBodyParam = RxHttpNoBodyParam(url)

        @JvmStatic
        fun postForm(url: String): RxHttpFormParam = RxHttpFormParam(url)

        /** Read on every request, so a changed base URL applies to the next call. */
        private fun defaultDomain(): String {
            val field = domainField ?: Class.forName(DOMAIN_HOLDER).declaredFields.firstOrNull {
                Modifier.isStatic(it.modifiers) && it.isAnnotationPresent(DefaultDomain::class.java)
            }?.also {
                it.isAccessible = true
                domainField = it
            } ?: throw IllegalStateException("No @DefaultDomain field in $DOMAIN_HOLDER")
            return field.get(null) as String
        }
    }
}
