/*
 * Draws a determinate bar whose filled part stops where the percentage label begins, with a grey
 * remainder after the label. The progress setter clamps the value and asks for a redraw. onMeasure
 * sizes the view to fit the taller of the text and the bar. onDraw splits the width between the
 * filled bar, the label with a gap on each side, and the unfilled track.
 */
package com.tornebex.partyorganize.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A horizontal bar with the percentage written at the end of the filled part, e.g.
 * "━━━━━ 45% ─────". progress runs from 0 to 100.
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped, so 130 becomes 100 and -5 becomes 0. invalidate
            // then redraws with the new value.
            field = value.coerceIn(0, MAX)
            invalidate()
        }

    private val metrics = resources.displayMetrics
    private val barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics)
    private val textGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = REACHED_COLOR }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = UNREACHED_COLOR }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = REACHED_COLOR
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = textPaint.descent() - textPaint.ascent()
        // The wanted height is the taller of the text line and the 2dp bar, plus vertical padding.
        // resolveSize lets an exact or at-most height from the parent override it.
        val contentHeight = maxOf(textHeight, barHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        // The bar length that is left once the text and its gaps are taken out.
        val barWidth = (right - left - textWidth - 2 * textGap).coerceAtLeast(0f)
        // Example: 300px of content, a 30px label and 4px gaps leave barWidth = 300 - 30 - 8 =
        // 262. At progress 50 the filled part ends at left + 131.
        val reachedEnd = left + barWidth * progress / MAX
        // At 0 no filled rect is drawn, and the label starts just one gap from the left edge.
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textGap
        // ascent is negative, so subtracting half of descent + ascent lowers the baseline until
        // the text box is centred on centerY.
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, textStart, baseline, textPaint)
        val unreachedStart = textStart + textWidth + textGap
        // At 100 the label ends exactly at right (when barWidth is not clamped), so unreachedStart
        // equals right and no track is drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint)
        }
    }

    companion object {
        private const val MAX = 100
        private const val REACHED_COLOR = 0xFFD32F2F.toInt()
        private const val UNREACHED_COLOR = 0xFFCCCCCC.toInt()
    }
}
