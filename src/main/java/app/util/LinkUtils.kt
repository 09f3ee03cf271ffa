package app.util

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

object LinkUtils {

    /**
     * Set on a TextView so the clickable spans in its text react to taps.
     */
    fun movementMethod(): MovementMethod = LinkMovementMethod.getInstance()
}
