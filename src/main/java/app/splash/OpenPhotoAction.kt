/*
 * Action run after the interstitial step: starts PhotoViewActivity for the clicked photo, passing
 * the photo and its album as intent extras named "photo" and "album".
 */
package app.splash

import app.util.callback.ActionCallback
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import org.jetbrains.anko.internals.AnkoInternals

class OpenPhotoAction(
    val viewModel: FavoriteClickHandler,
    val photo: Photo
) : ActionCallback {
    override fun onAction() {
        AnkoInternals.internalStartActivity(
            viewModel.outer.activity,
            PhotoViewActivity::class.java,
            arrayOf(Pair("photo", photo), Pair("album", photo.album))
        )
    }
}
