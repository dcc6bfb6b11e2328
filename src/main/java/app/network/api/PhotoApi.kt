package app.network.api

import com.bellanor.wallpaper.domain.Photo
import i.a.b_2
import i.a.d
import i.a.k_2
import i.a.o_2

/**
 * Remote photo queries plus the local favorites operations.
 */
interface PhotoApi {
    fun getPhoto(key: String, page: String): k_2<List<Photo>>

    fun getPhotosByCategory(key: String): o_2<List<Photo>>

    fun searchPhotos(hohey: String): d<List<Photo>>

    fun getPhotoCount(key: String): o_2<Int>

    /**
     * Favorite changes report only completion and return no value.
     */
    fun addFavorite(photo: Photo): b_2

    fun getFavorites(): d<List<Photo>>

    fun removeFavorite(photo: Photo): b_2
}
