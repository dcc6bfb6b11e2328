package app.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts half the given dimension on every side of each cell, so two neighbouring cells are one
 * dimension apart; the list's own padding gives the outer half.
 */
class GridSpacingDecoration(context: Context, @DimenRes dimenRes: Int) : RecyclerView.ItemDecoration() {

    /**
     * Integer division: a 9 px dimension gives 4 px per side, so cells end up 8 px apart.
     */
    private val halfSpacing = context.resources.getDimensionPixelSize(dimenRes) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every cell gets the same offsets, whatever its column or row.
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing)
    }
}
