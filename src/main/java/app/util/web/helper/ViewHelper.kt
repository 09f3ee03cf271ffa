package app.util.web.helper

import android.view.View
import com.tencent.smtt.sdk.WebView
import java.lang.ref.WeakReference

/**
 * Keeps the web view shown while pages load: a new page makes it visible again in case something
 * hid it.
 */
class ViewHelper {
    private var webViewRef: WeakReference<WebView>? = null

    fun attach(webView: WebView) {
        webViewRef = WeakReference(webView)
    }

    /**
     * Called when a page starts loading.
     */
    fun reset() {
        webViewRef?.get()?.visibility = View.VISIBLE
    }

    /**
     * Called with the page's load progress (0–100); the view needs nothing from it.
     */
    fun setProgress(progress: Int) {
    }
}
