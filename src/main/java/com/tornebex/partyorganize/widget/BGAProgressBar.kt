package com.tornebex.partyorganize.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A thin flat loading bar (e.g. for a web page): the filled part in the accent colour over a
 * transparent track. It is always determinate; max, progress and visibility work as on any
 * ProgressBar.
 */
class BGAProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    private val defaultHeight = (2 * resources.displayMetrics.density + 0.5f).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = REACHED_COLOR }

    init {
        isIndeterminate = false
    }

    /**
     * The layout's exact height is kept; otherwise the bar is 2dp high.
     */
    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            defaultHeight + paddingTop + paddingBottom
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val max = max
        if (max <= 0) return
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val reachedEnd = left + (right - left) * progress / max
        canvas.drawRect(left, paddingTop.toFloat(), reachedEnd, (height - paddingBottom).toFloat(), paint)
    }

    companion object {
        private const val REACHED_COLOR = 0xFFD32F2F.toInt()
    }
}
