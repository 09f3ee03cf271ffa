/*
 * Draws a row of equal dots, one per page of the attached ViewPager's adapter, filling the current
 * page's dot with a second colour. setViewPager hooks a page-change listener that only redraws.
 * The public DataSetObserver, once the caller registers it on the adapter, re-measures and redraws
 * when the page count changes. Measuring and drawing both read the count and the current item live
 * from the pager, so no page state is cached here. With no pager or no adapter the count is 0, the
 * content width is 0 and nothing is drawn.
 */
package com.tornebex.partyorganize.widget.indicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * One dot per page of a ViewPager, the current page's dot highlighted. Register dataSetObserver
 * on the pager's adapter so the dots follow a change in the page count.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * Pixel sizes scaled from 8dp; at density 2 the dots are 16px wide and 16px apart.
     */
    private val diameter = 8 * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A new selection only changes colours, never the size, so a redraw is enough.
            invalidate()
        }
    }

    val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            // A new page count changes the wanted width, so layout is requested before the redraw.
            requestLayout()
            invalidate()
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        // Unhooking the old pager stops its swipes redrawing this view; passing the same pager
        // again removes the listener before re-adding it, so it is never registered twice.
        this.viewPager?.removeOnPageChangeListener(pageChangeListener)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(pageChangeListener)
        requestLayout()
        invalidate()
    }

    private val pageCount: Int
        get() = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // Three pages at density 2 give 3*16 + 2*16 = 80px; resolveSize keeps an exact spec and
        // caps the width at an AT_MOST limit.
        val contentWidth = if (count > 0) (count * diameter + (count - 1) * spacing).toInt() else 0
        val width = resolveSize(contentWidth + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(diameter.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count <= 0) return
        val current = viewPager?.currentItem ?: 0
        // In a 100px-wide view with 80px of dots, the first centre is (100-80)/2 + 8 = 18px, then
        // 50 and 82.
        val contentWidth = count * diameter + (count - 1) * spacing
        // The dots are centred in the view whatever size the layout gives it.
        var centerX = (width - contentWidth) / 2f + diameter / 2f
        val centerY = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) SELECTED_COLOR else NORMAL_COLOR
            canvas.drawCircle(centerX, centerY, diameter / 2f, paint)
            centerX += diameter + spacing
        }
    }

    companion object {
        private const val SELECTED_COLOR = 0xFFD32F2F.toInt()
        private const val NORMAL_COLOR = 0xFFCCCCCC.toInt()
    }
}
