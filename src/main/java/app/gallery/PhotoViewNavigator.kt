/*
 * Runs after the home activity's interstitial flow and starts PhotoViewActivity with the tapped
 * photo and the fragment's album, which may be null, as extras.
 */
package app.gallery

import app.util.callback.ActionCallback
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import org.jetbrains.anko.internals.AnkoInternals

class PhotoViewNavigator(val handler: PhotoItemClickHandler, val photo: Photo) :
    ActionCallback {
  override fun onAction() {
    AnkoInternals.internalStartActivity(
        handler.fragment.requireActivity(), PhotoViewActivity::class.java,
        arrayOf("photo" to photo, "album" to handler.fragment.album)
    )
  }
}
