package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite photo; [autoId] is given by the database (pass 0), so it grows with each insert.
 */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true) val autoId: Int = 0,
    val id: String,
    val album: String,
    val description: String,
    val imageUrl: String,
    val thumbnailUrl: String
)
