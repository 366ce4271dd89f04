package com.torteren.contacts.callhistory.presentation.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing in pixels between the items of a list or grid, and around its outer edges when the
 * flag is set. Callers name the two values in different ways (spacing/endOffset,
 * spaceDp/includeEdges, space/isVertical, isVerticalSpacing); each name defaults to the one before.
 */
class AdaptiveSpacingItemDecoration(
    spacing: Int = 0,
    endOffset: Boolean = false,
    spaceDp: Int = spacing,
    includeEdges: Boolean = endOffset,
    space: Int = spaceDp,
    isVertical: Boolean = includeEdges,
    isVerticalSpacing: Boolean = isVertical,
) : RecyclerView.ItemDecoration() {

    private val spacing = space
    private val edges = isVerticalSpacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        val spanCount = (manager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // A grid splits each gap between the two items beside it, so all columns stay equally wide.
        val start = if (edges) spacing - column * spacing / spanCount else column * spacing / spanCount
        val end = if (edges) (column + 1) * spacing / spanCount else spacing - (column + 1) * spacing / spanCount
        val before = if (position < spanCount) (if (edges) spacing else 0) else spacing
        val after = if (edges) spacing else 0
        if ((manager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, start, after, end)
        } else {
            outRect.set(start, before, end, after)
        }
    }
}
