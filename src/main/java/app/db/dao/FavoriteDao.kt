/*
 * Reads and writes the favorites table by photo id.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.FavoriteEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface FavoriteDao {

    /**
     * A missing photo gives an empty list rather than an error.
     */
    @Query("SELECT * FROM favorites WHERE id = :photoId")
    fun findById(photoId: String): Single<List<FavoriteEntity>>

    /**
     * Oldest first (insert order).
     */
    @Query("SELECT * FROM favorites ORDER BY autoId")
    fun findAll(): Flowable<List<FavoriteEntity>>

    @Insert
    fun insert(e: FavoriteEntity)

    /**
     * Deletes every row with this id, including duplicates from repeated inserts.
     */
    @Query("DELETE FROM favorites WHERE id = :photoId")
    fun deleteById(photoId: String)
}
