package app.gallery

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.EndlessScrollListener

/**
 * Extends EndlessScrollListener with manager; manager1 is accepted but never used.
 */
class PhotoGridScrollListener(
    manager: StaggeredGridLayoutManager,
    val fragment: PhotoListFragment,
    manager1: StaggeredGridLayoutManager?
) :
    EndlessScrollListener(manager)
