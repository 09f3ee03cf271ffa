/*
 * Gives an image view rounded corners by clipping it to an outline built from a radius;
 * setRoundCorner converts its integer radius to a float and passes this view to
 * applyCornerOutline, which can also round any other view.
 */
package com.tornebex.partyorganize.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import ext.view.shape.outline.RoundOutlineProvider

class CornerImageView @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun applyCornerOutline(view: View?, cornerRadius: Float) {
        if (view == null) return
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider(cornerRadius)
    }

    /**
     * Below Lollipop this does nothing and the corners stay square.
     */
    fun setRoundCorner(radius: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            applyCornerOutline(this, radius.toFloat())
        }
    }
}
