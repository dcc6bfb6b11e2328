package app.gallery

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.EndlessScrollListener
import app.util.Utils
import com.bellanor.wallpaper.R

/**
 * Extends EndlessScrollListener with manager; manager1 is accepted but never used.
 */
class PhotoGridScrollListener(
    manager: StaggeredGridLayoutManager,
    val fragment: PhotoListFragment,
    manager1: StaggeredGridLayoutManager?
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
