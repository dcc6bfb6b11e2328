/*
 * Per-album count, live list and bulk insert for the photos table.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.PhotoEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface PhotoDao {

    @Query("SELECT COUNT(*) FROM photos WHERE album = :album")
    fun count(album: String): Single<Int>

    /**
     * The Flowable emits again whenever the table changes, and the rows come in insert order.
     */
    @Query("SELECT * FROM photos WHERE album = :album ORDER BY autoId")
    fun findByAlbum(album: String): Flowable<List<PhotoEntity>>

    @Insert
    fun insertAll(list: List<PhotoEntity>)
}
