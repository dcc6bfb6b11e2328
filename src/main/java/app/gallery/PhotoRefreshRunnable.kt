/*
 * Appends the page numbered position from the fragment's photos, with any ad, then hides the
 * spinner if it is still found.
 */
package app.gallery

import com.bellanor.wallpaper.R
import com.github.ybq.android.spinkit.SpinKitView
import app.util.Utils

class PhotoRefreshRunnable(val parent: PhotoGridScrollListener, val position: Int) : Runnable {
  override fun run() {
    parent.fragment.apply {
      showPhotosWithAds(getPhotoPage(position))
      val progressBar = parent.fragment.findCachedView(R.id.spin_kit) as SpinKitView?
      if (progressBar != null) {
        Utils.hide(progressBar)
      }
    }
  }
}
