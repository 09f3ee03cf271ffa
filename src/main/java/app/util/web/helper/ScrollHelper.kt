package app.util.web.helper

import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference

/**
 * Starts every new page at its top, whatever the scroll position of the page before.
 */
class ScrollHelper {
    private var webViewRef: WeakReference<WebView>? = null

    fun attach(webView: WebView) {
        webViewRef = WeakReference(webView)
    }

    /**
     * Called when a page starts loading.
     */
    fun reset() {
        // The X5 WebView is a wrapper; the content scrolls in its inner view.
        webViewRef?.get()?.view?.scrollTo(0, 0)
    }

    /**
     * Called with the page's load progress (0–100); scrolling needs nothing from it.
     */
    fun setProgress(progress: Int) {
    }
}
