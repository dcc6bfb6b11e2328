/*
 * When the pager settles on a page, resets the favorite flag and loads details for the photo at
 * that position; negative positions are ignored.
 */
package app.splash

import androidx.viewpager2.widget.ViewPager2
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity

class PhotoPageChangeListener(val activity: PhotoViewActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        if (position >= 0) {
            with(activity) {
                isFavorite = false
                photo = photos[position]
                photo?.let { loadPhotoDetails(it.photoId) }
            }
        }
    }
}
