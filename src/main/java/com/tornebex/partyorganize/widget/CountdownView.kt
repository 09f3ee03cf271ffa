/*
 * Turns a text view into a countdown button that disables itself, rewrites its text each second,
 * then restores its first text and re-enables itself. The view is its own Runnable: start posts
 * it, run reposts it until the count reaches zero, and finish or detaching from the window removes
 * the pending post.
 */
package com.tornebex.partyorganize.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tornebex.partyorganize.R

/**
 * 倒计时按钮
 */
class CountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), Runnable {

    private var running = false
    private var remaining = 0
    private var totalTime = 60
    private var timeUnit = "S"
    /**
     * Captured once in init, so finish restores the text from construction, not any text set
     * later.
     */
    private var originalText: CharSequence? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownView)
        timeUnit = typedArray.getString(R.styleable.CountdownView_countdownUnit) ?: "S"
        typedArray.recycle()

        originalText = text
    }

    fun start() {
        isEnabled = false

        running = true
        remaining = totalTime

        post(this)
    }

    fun finish() {
        text = originalText
        isEnabled = true
        running = false

        removeCallbacks(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        isClickable = true
    }

    override fun onDetachedFromWindow() {
        running = false
        removeCallbacks(this)

        super.onDetachedFromWindow()
    }

    @SuppressLint("SetTextI18n")
    override fun run() {
        // With totalTime 3 the first run shows "2 S" at once, then "1 S" and "0 S" a second apart,
        // and the next run calls finish.
        if (remaining == 0) {
            finish()
        } else {
            remaining--
            text = "$remaining $timeUnit"

            postDelayed(this, 1L * 1000L)
        }
    }

    fun setTimeUnit(unit: String) {
        timeUnit = unit
    }

    fun setTotalTime(totalTime: Int) {
        this.totalTime = totalTime
    }
}
