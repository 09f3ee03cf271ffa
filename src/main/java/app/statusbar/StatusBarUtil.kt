package app.statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * Status bar colour and layout. statusBarAlpha is the strength (0–255) of a black tint laid over
 * the colour: 0 keeps the colour as it is, 255 makes the bar black.
 */
@Suppress("DEPRECATION")
object StatusBarUtil {

    /**
     * Marks a view that already got the status-bar offset, so a second call does not add it again.
     */
    private val OFFSET_TAG = "status_bar_offset".hashCode()

    /**
     * Opaque bar in the given colour; the content stays below the bar.
     */
    fun setColor(activity: Activity, @ColorInt color: Int, statusBarAlpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = tint(color, statusBarAlpha)
    }

    /**
     * The content is drawn under a transparent bar, tinted black by statusBarAlpha. The given view
     * (e.g. a title bar) is pushed down by the bar height so it is not covered.
     */
    fun setTranslucent(activity: Activity, statusBarAlpha: Int, needOffsetView: View?) {
        layoutUnderStatusBar(activity)
        activity.window.statusBarColor = Color.argb(statusBarAlpha.coerceIn(0, 255), 0, 0, 0)
        if (needOffsetView != null) {
            offsetByStatusBar(activity, needOffsetView)
        }
    }

    /**
     * The system's translucent bar: the content is drawn under a semi-transparent scrim.
     */
    fun setTranslucentStatus(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * Fully transparent bar with the content drawn under it.
     */
    fun setTransparent(activity: Activity) {
        layoutUnderStatusBar(activity)
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Dark icons and text in the status bar, for light backgrounds (Android 6.0 and later).
     */
    fun setLightMode(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun layoutUnderStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun offsetByStatusBar(activity: Activity, view: View) {
        if (view.getTag(OFFSET_TAG) == true) {
            return
        }
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += getStatusBarHeight(activity)
        view.layoutParams = params
        view.setTag(OFFSET_TAG, true)
    }

    private fun getStatusBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @ColorInt
    private fun tint(@ColorInt color: Int, alpha: Int): Int {
        if (alpha <= 0) {
            return color
        }
        val keep = 1 - alpha.coerceAtMost(255) / 255f
        return Color.argb(
            255,
            (Color.red(color) * keep + 0.5f).toInt(),
            (Color.green(color) * keep + 0.5f).toInt(),
            (Color.blue(color) * keep + 0.5f).toInt()
        )
    }
}
