/*
 * Loading, then Success with the photos or Error with a possibly null message.
 */
package app.state

import com.bellanor.wallpaper.domain.Photo

sealed class PhotoState {

    object Loading : PhotoState()

    data class Success(val photos: List<Photo>) : PhotoState()

    data class Error(val message: String?) : PhotoState()
}
