/*
 * Centres a text view's content together with its compound drawable by shifting the canvas before
 * the normal drawing runs. The shift is half the space left after the text, the drawable padding
 * and the drawable's intrinsic size; a left drawable wins, and a top one counts only when there is
 * no left one.
 */
package com.tornebex.partyorganize.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DrawablesCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {


    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            val compoundDrawables = compoundDrawables
            val drawableLeft = compoundDrawables[0]

            if (drawableLeft != null) {
                val textWidth = paint.measureText(text.toString())
                val drawablePadding = compoundDrawablePadding  // 间距
                val realWidth = textWidth + drawablePadding + drawableLeft.intrinsicWidth
                // For a 300 px wide view, 100 px of text, 10 px padding and a 40 px icon,
                // realWidth is 150 and the canvas moves 75 px right.
                canvas.translate((width - realWidth) / 2, 0f)
            } else {
                val drawableTop = compoundDrawables[1]

                if (drawableTop != null) {
                    val bounds = Rect()
                    paint.getTextBounds(text.toString(), 0, text.toString().length, bounds)
                    val realHeight =
                        bounds.height().toFloat() + compoundDrawablePadding + drawableTop.intrinsicHeight //实际总高度 = 字符高度 + drawablePadding + drawable本图高度
                    canvas.translate(0f, (height - realHeight) / 2) //移动画布
                }
            }
        }

        super.onDraw(canvas)
    }
}
