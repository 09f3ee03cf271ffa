/*
 * A pager whose swiping can be switched off: while scrollEnabled is false, both touch interception
 * and touch handling return false, so dragging neither takes gestures from child views nor changes
 * pages. The flag comes from the scrollable attribute, defaults to false, and setScroll changes it
 * at runtime.
 */
package com.tornebex.partyorganize.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.tornebex.partyorganize.R

class MyViewPager : ViewPager {
    private var scrollEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager)
        scrollEnabled = typedArray.getBoolean(R.styleable.MyViewPager_scrollable, false)
        typedArray.recycle()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev)
        }

        return false
    }

    // 未开启滑动时不处理触摸事件，页面无法滑动切换
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (scrollEnabled) {
            return super.onTouchEvent(ev)
        }

        return false
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }
}
