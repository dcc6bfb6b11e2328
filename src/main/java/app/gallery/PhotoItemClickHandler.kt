package app.gallery

import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.HomeActivity

class PhotoItemClickHandler(val fragment: PhotoListFragment) : (Photo) -> Unit {

  /**
   * Assumes the host is HomeActivity and fails with a cast error otherwise. Opening is routed
   * through showInterstitialAd instead of navigating directly.
   */
  override fun invoke(photo: Photo) {
    (fragment.requireActivity() as HomeActivity).showInterstitialAd(PhotoViewNavigator(this, photo))
  }
}
