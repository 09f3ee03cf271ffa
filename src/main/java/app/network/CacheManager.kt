package app.network

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import java.util.concurrent.TimeUnit

/**
 * Sets up the HTTP client all requests use and keeps its cookies (the login session) in memory.
 * init must run before the first request; clear drops the session on logout.
 */
object CacheManager {

    private const val TIMEOUT_SECONDS = 15L

    private val cookieJar = MemoryCookieJar()

    /**
     * The context is not needed while the cookies live in memory only.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
        val client = OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
        RxHttpPlugins.init(client)
    }

    /**
     * Drops every stored cookie, so the next request is sent without a session.
     */
    fun clear() {
        cookieJar.clear()
    }

    /**
     * Read access to the client's cookies, e.g. to copy the session into a WebView.
     */
    object CookieCache {

        /** The unexpired cookies a request to url would carry; null for a malformed url. */
        @JvmStatic
        fun getCookies(url: String): List<Cookie>? {
            val httpUrl = url.toHttpUrlOrNull() ?: return null
            return cookieJar.loadForRequest(httpUrl)
        }
    }

    /**
     * A cookie replaces an earlier one with the same name, domain and path; expired cookies are
     * dropped when read.
     */
    private class MemoryCookieJar : CookieJar {
        private val cookies = ArrayList<Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            for (cookie in cookies) {
                this.cookies.removeAll {
                    it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path
                }
                if (cookie.expiresAt > System.currentTimeMillis()) {
                    this.cookies.add(cookie)
                }
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            cookies.removeAll { it.expiresAt <= now }
            return cookies.filter { it.matches(url) }
        }

        @Synchronized
        fun clear() {
            cookies.clear()
        }
    }
}
