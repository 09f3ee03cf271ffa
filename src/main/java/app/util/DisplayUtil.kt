package app.util

import android.content.Context
import android.content.res.Resources

/**
 * Unit conversions and screen size. Results are rounded to the nearest pixel.
 */
object DisplayUtil {

    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Uses the system density, for callers that have no context at hand.
     */
    fun dp2px(dp: Float): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Width in pixels of the display the context belongs to.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
