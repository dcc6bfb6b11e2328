/*
 * Turns network pins and stored rows into Photo domain objects behind the PhotoApi contract.
 * Favorites are read, added and removed in the favorite table, while counts and album searches
 * read the photo table. Within this class only getPhoto writes the photo table, saving each
 * non-empty network result before subscribers receive it. Album names have spaces turned into
 * hyphens, and stored albums also lose their digits.
 */
package app.repository

import app.db.dao.FavoriteDao
import app.db.dao.PhotoDao
import app.db.entity.FavoriteEntity
import app.db.entity.PhotoEntity
import app.network.api.PhotoApi
import com.bellanor.wallpaper.data.remote.service.ApiService
import com.bellanor.wallpaper.domain.Photo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

class PhotoRepository(
        private val apiService: ApiService,
        private val photoDao: PhotoDao,
        private val favoriteDao: FavoriteDao
) : PhotoApi {

    override fun getPhotoCount(key: String): Single<Int> {
        return photoDao.count(key)
    }

    override fun getFavoritesById(photoId: String): Single<List<Photo>> {
        // Each favorite row maps field for field to a Photo; no match yields an empty list.
        return favoriteDao.findById(photoId).map { photos -> photos.map { Photo(it.id, it.album, it.description, it.imageUrl, it.thumbnailUrl) } }
    }

    override fun getFavorites(): Flowable<List<Photo>> {
        return favoriteDao.findAll().map { photos -> photos.map { Photo(it.id, it.album, it.description, it.imageUrl, it.thumbnailUrl) } }
    }

    override fun addFavorite(photo: Photo) : Completable {
        return Completable.fromAction {
            // Album example: "Summer 2020 trips" loses its digits to "Summer  trips", then becomes
            // "Summer--trips".
            favoriteDao.insert(FavoriteEntity(0, photo.photoId, photo.album.replace("\\d".toRegex(), "").replace(" ".toRegex(), "-"), photo.description,
                    photo.imageUrl, photo.thumbnailUrl))
        }
    }

    override fun removeFavorite(photo: Photo): Completable {
        return Completable.fromAction {
            // Removal keys on photoId alone, so the other Photo fields need not match the stored
            // row.
            favoriteDao.deleteById(photoId = photo.photoId)
        }
    }

    override fun searchPhotos(album: String): Flowable<List<Photo>> {
        // Only spaces are hyphenated, so "Summer trips" queries "Summer-trips".
        return photoDao.findByAlbum(album.replace(" ".toRegex(), "-")).map { photos -> photos.map { Photo(it.id, it.album, it.description, it.imageUrl, it.thumbnailUrl) } }
    }

    override fun getPhoto( username: String, album: String): Observable<List<Photo>> {
        // The album goes to the API hyphenated, but each Photo keeps the caller's album. Without
        // an embed, the 564x image URL becomes 1200x for the image and 474x for the thumbnail;
        // with an embed, both use its src. The doOnNext insert runs before subscribers get the
        // list and skips empty lists, and an exception from insertAll becomes an error on the
        // stream.
        return apiService.getPhoto(username, album.replace(" ".toRegex(), "-"))
                .map { response ->
                    // map the response pins to domain objects
                    response
                            .data
                            .pins
                            .map { photo ->
                        Photo(
                                photo.id,
                                album,
                                response.data.board.description,
                                if (photo.embed == null) photo.images.x564.url.replace("564x", "1200x") else photo.embed.src,
                                if (photo.embed == null) photo.images.x564.url.replace("564x", "474x") else photo.embed.src
                        )
                    }
                }
                .doOnNext { photos ->
                    if(photos.isNotEmpty()){
                            // save data to DB
                        photoDao.insertAll(
                            photos.map { photo ->
                                PhotoEntity(
                                    0,
                                    photo.photoId,
                                    photo.album.replace("\\d".toRegex(), "").replace(" ".toRegex(), "-"),
                                    photo.description,
                                    photo.imageUrl,
                                    photo.thumbnailUrl
                                )
                            }
                        )
                    }
                }
    }

}
