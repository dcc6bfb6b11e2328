package app.gallery

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.EndlessScrollListener
import app.util.Utils
import com.bellanor.wallpaper.R

/**
 * Adds the next page of [fragment]'s photos as the grid scrolls near its end.
 */
class PhotoGridScrollListener(
    manager: StaggeredGridLayoutManager,
    val fragment: PhotoListFragment
) :
    EndlessScrollListener(manager) {
    /**
     * Shows the spinner, then shows the page once the list has finished this scroll pass.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        fragment.findCachedView(R.id.spin_kit)?.let { Utils.show(it) }
        view.post(PhotoRefreshRunnable(this, page))
    }
}
