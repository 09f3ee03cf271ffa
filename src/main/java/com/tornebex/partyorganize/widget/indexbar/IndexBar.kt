package com.tornebex.partyorganize.widget.indexbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * A column of index letters beside a list. Touching a letter shows it in the overlay hint view
 * and scrolls the list to the first item with that letter. The items get their letters from
 * dataHelper.setSourceData; setDataSource tells the bar which items the list shows.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val dataHelper = IndexBarDataHelper()

    /**
     * Read on the main thread while a worker may replace it, so it is only ever swapped whole.
     */
    @Volatile
    private var sourceData: List<BaseIndexPinyinBean> = emptyList()

    @Volatile
    private var letters: List<String> = ALL_LETTERS
    private var needRealIndex = false
    private var overlayHintView: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pressedIndex = -1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    /**
     * May be called from a worker thread; the bar redraws on the main thread.
     */
    fun setDataSource(data: List<BaseIndexPinyinBean>): IndexBar {
        sourceData = data
        updateLetters()
        return this
    }

    /**
     * true: only the letters the items have; false: always A–Z and #.
     */
    fun setNeedRealIndex(needRealIndex: Boolean): IndexBar {
        this.needRealIndex = needRealIndex
        updateLetters()
        return this
    }

    /**
     * The view that shows the touched letter large in the middle of the screen; hidden until a touch.
     */
    fun setOverlayHintView(view: TextView): IndexBar {
        overlayHintView = view
        view.visibility = GONE
        return this
    }

    /**
     * The list's layout manager, which is scrolled to the touched letter.
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager): IndexBar {
        this.layoutManager = layoutManager
        return this
    }

    private fun updateLetters() {
        letters = if (needRealIndex) {
            sourceData.mapNotNull { it.baseIndexTag }.distinct().ifEmpty { ALL_LETTERS }
        } else {
            ALL_LETTERS
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = letters
        if (current.isEmpty()) return
        val contentHeight = height - paddingTop - paddingBottom
        val cellHeight = contentHeight.toFloat() / current.size
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val textOffset = -(paint.descent() + paint.ascent()) / 2f
        current.forEachIndexed { index, letter ->
            paint.color = if (index == pressedIndex) PRESSED_TEXT_COLOR else TEXT_COLOR
            val centerY = paddingTop + cellHeight * index + cellHeight / 2f
            canvas.drawText(letter, centerX, centerY + textOffset, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val current = letters
                val contentHeight = height - paddingTop - paddingBottom
                if (current.isEmpty() || contentHeight <= 0) return true
                val index = ((event.y - paddingTop) / contentHeight * current.size).toInt()
                    .coerceIn(0, current.size - 1)
                setBackgroundColor(PRESSED_BACKGROUND)
                if (index != pressedIndex) {
                    pressedIndex = index
                    onLetterTouched(current[index])
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundColor(Color.TRANSPARENT)
                pressedIndex = -1
                overlayHintView?.visibility = GONE
                invalidate()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()

    private fun onLetterTouched(letter: String) {
        overlayHintView?.let {
            it.text = letter
            it.visibility = VISIBLE
        }
        val position = sourceData.indexOfFirst { it.baseIndexTag == letter }
        if (position >= 0) {
            layoutManager?.scrollToPositionWithOffset(position, 0)
        }
    }

    companion object {
        private val ALL_LETTERS = ('A'..'Z').map { it.toString() } + IndexBarDataHelper.OTHER_TAG
        private const val TEXT_COLOR = 0xFF666666.toInt()
        private const val PRESSED_TEXT_COLOR = 0xFFD32F2F.toInt()
        private const val PRESSED_BACKGROUND = 0x22000000
    }
}
