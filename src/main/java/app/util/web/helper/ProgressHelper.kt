package app.util.web.helper

import com.tencent.smtt.sdk.WebView

/**
 * The load progress of the current page, 0–100. It only moves forward within one page; reset
 * starts a new page at 0.
 */
class ProgressHelper {
    private var progress = 0

    fun attach(webView: WebView) {
        progress = webView.progress
    }

    /**
     * Called when a page starts loading.
     */
    fun reset() {
        progress = 0
    }

    fun setProgress(progress: Int) {
        this.progress = maxOf(this.progress, progress.coerceIn(0, 100))
    }
}
