/*
 * Reserves titleHeight above each item that starts a new index letter, draws that letter's header
 * in the reserved space, and draws a pinned copy of the current letter over the top of the list.
 * Group starts are found by comparing the baseIndexTag of neighbouring entries in data. For this
 * to work, data positions must match adapter positions. setData swaps in a new list.
 * getItemOffsets, onDraw and onDrawOver all read data through tagAt and isGroupStart.
 */
package com.tornebex.partyorganize.widget.indexbar.suspension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean

/**
 * Letter headers for a list sorted by index letter: a header above the first item of each letter,
 * and the current letter's header pinned at the top, pushed up by the next one as it arrives.
 * The data list must hold the items in the adapter's order.
 */
class SuspensionDecoration(context: Context, data: List<BaseIndexPinyinBean>) :
    RecyclerView.ItemDecoration() {

    @Volatile
    private var data: List<BaseIndexPinyinBean> = data
    private val metrics = context.resources.displayMetrics
    /**
     * Changed by setTitleHeight. Drawing uses the new value at once, but item offsets change only
     * when items are laid out again.
     */
    private var titleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, metrics).toInt()
    /**
     * Left inset of the header text from the list's own left padding.
     */
    private val paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics)

    private val backgroundPaint = Paint().apply { color = 0xFFEEEEEE.toInt() }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF999999.toInt()
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics)
    }
    /**
     * Reused by drawTitle for every measurement, so drawing allocates no Rect.
     */
    private val textBounds = Rect()

    fun setTitleHeight(height: Int): SuspensionDecoration {
        titleHeight = height
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): SuspensionDecoration {
        backgroundPaint.color = color
        return this
    }

    fun setTitleFontSize(size: Int): SuspensionDecoration {
        // The size is taken as pixels, not sp.
        textPaint.textSize = size.toFloat()
        return this
    }

    fun setTitleFontColor(@ColorInt color: Int): SuspensionDecoration {
        textPaint.color = color
        return this
    }

    fun setData(data: List<BaseIndexPinyinBean>): SuspensionDecoration {
        this.data = data
        return this
    }

    /**
     * Positions out of range, including -1 from an empty list, give null.
     */
    private fun tagAt(position: Int): String? = data.getOrNull(position)?.baseIndexTag

    /**
     * The first item, and every item whose letter differs from the one before, starts a group.
     */
    private fun isGroupStart(position: Int): Boolean {
        // An item without a tag never starts a group and gets no header. For tags A, A, B, headers
        // go above positions 0 and 2.
        val tag = tagAt(position) ?: return false
        return position == 0 || tag != tagAt(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            // Space is added only on top. The header is drawn there in onDraw.
            outRect.set(0, titleHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !isGroupStart(position)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The header's bottom sits on the child's top margin, filling the space that
            // getItemOffsets reserved.
            val bottom = child.top - params.topMargin
            drawTitle(canvas, left, bottom - titleHeight, right, bottom, tagAt(position) ?: continue)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        // An empty list gives -1 here; tagAt then returns null and nothing is pinned.
        val position = manager.findFirstVisibleItemPosition()
        val tag = tagAt(position) ?: return
        val child = parent.findViewHolderForLayoutPosition(position)?.itemView ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val top = parent.paddingTop
        // When the next group's header reaches the pinned one, it pushes it up out of view.
        val pushed = tagAt(position + 1) != null && tagAt(position + 1) != tag &&
                child.bottom < top + titleHeight
        // save and restore keep the translation from affecting anything drawn later on the canvas.
        canvas.save()
        if (pushed) {
            canvas.translate(0f, (child.bottom - top - titleHeight).toFloat())
        }
        drawTitle(canvas, left, top, right, top + titleHeight, tag)
        canvas.restore()
    }

    private fun drawTitle(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int, tag: String) {
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), backgroundPaint)
        textPaint.getTextBounds(tag, 0, tag.length, textBounds)
        // The baseline sits at the vertical middle plus half the measured text height, which
        // centres the glyphs. Example: top 0, bottom 90 and a text height of 20 give a baseline of
        // 55.
        val baseline = top + (bottom - top) / 2f + textBounds.height() / 2f
        canvas.drawText(tag, left + paddingLeft, baseline, textPaint)
    }
}
