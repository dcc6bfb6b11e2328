/*
 * Click callback for favorite photos: the photo opens only after the activity's interstitial-ad
 * step runs its action.
 */
package app.splash

import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.FavoriteActivity

class FavoriteClickHandler(val outer: FavoriteActivity.FavoritesObserver) : (Photo) -> Unit {
    override fun invoke(photo: Photo) {
        outer.activity.showInterstitialAd(OpenPhotoAction(this, photo))
    }
}
