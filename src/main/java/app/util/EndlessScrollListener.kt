package app.util

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page when the last visible item comes within [visibleThreshold] items of the
 * end. The page shown first is page 0, so the first call asks for page 1; no further call comes
 * until the item count has grown.
 */
abstract class EndlessScrollListener(private val layoutManager: StaggeredGridLayoutManager) :
    RecyclerView.OnScrollListener() {

    private val visibleThreshold = 5
    private var currentPage = 0
    private var previousTotalItemCount = 0
    /**
     * Starts as loading with a previous count of 0, so the first scroll that sees items only ends
     * that state and records the count.
     */
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        // Takes the furthest of the two columns' last visible positions.
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
        // The previous load has ended once the list holds more items than before.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // For example, with 21 items (20 photos and an ad), page 1 is asked for once the last
        // visible position reaches 16 (16 + 5 >= 21).
        if (!loading && lastVisible + visibleThreshold >= totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            // If a page adds no items the count never grows, so loading stays true and no further
            // page is asked for.
            loading = true
        }
    }
}
