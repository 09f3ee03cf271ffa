package com.tornebex.partyorganize.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of thickness pixels between the items of a list, filled with color.
 * horizontal: between the items of a horizontal list (a gap right of every item but the last);
 * vertical: between the rows of a vertical list (a gap below every row but the last);
 * both: between the cells of a grid, across and down (no gap after the last column or row).
 */
class DividerItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val orientation: Int,
    private val thickness: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val isLast = position == count - 1
        when (orientation) {
            horizontal -> if (!isLast) outRect.set(0, 0, thickness, 0)
            vertical -> if (!isLast) outRect.set(0, 0, 0, thickness)
            both -> {
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % spanCount
                val lastRowStart = count - 1 - (count - 1) % spanCount
                // Each cell gives up an equal share of the gaps in its row, so all columns keep
                // the same width: with 3 columns and 8px, the widths lost are 5.33px each.
                val left = column * thickness / spanCount
                val right = thickness - (column + 1) * thickness / spanCount
                val bottom = if (position >= lastRowStart) 0 else thickness
                outRect.set(left, 0, right, bottom)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = manager.getDecoratedLeft(child).toFloat()
            val top = manager.getDecoratedTop(child).toFloat()
            val right = manager.getDecoratedRight(child).toFloat()
            val bottom = manager.getDecoratedBottom(child).toFloat()
            // The decorated bounds include the gaps; each gap is painted outside the child.
            if (child.left > left) canvas.drawRect(left, top, child.left.toFloat(), bottom, paint)
            if (child.right < right) canvas.drawRect(child.right.toFloat(), top, right, bottom, paint)
            if (child.top > top) canvas.drawRect(left, top, right, child.top.toFloat(), paint)
            if (child.bottom < bottom) canvas.drawRect(left, child.bottom.toFloat(), right, bottom, paint)
        }
    }

    companion object {
        const val horizontal = 0
        const val vertical = 1
        const val both = 2
    }
}
