/*
 * Declares the photo data operations as RxJava streams: Single for one-shot lookups, Observable or
 * Flowable for photo lists, and Completable for favorite changes, which report only completion or
 * error.
 */
package app.network.api

import com.bellanor.wallpaper.domain.Photo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface PhotoApi {
    fun getPhoto(username: String, album: String): Observable<List<Photo>>

    fun getFavoritesById(photoId: String): Single<List<Photo>>

    fun searchPhotos(album: String): Flowable<List<Photo>>

    fun getPhotoCount(key: String): Single<Int>

    fun addFavorite(photo: Photo): Completable

    fun getFavorites(): Flowable<List<Photo>>

    fun removeFavorite(photo: Photo): Completable
}
