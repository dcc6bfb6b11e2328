package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A photo of an album kept in the local store; [autoId] is given by the database (pass 0).
 */
@Entity(tableName = "photos")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true) val autoId: Int = 0,
    val id: String,
    val album: String,
    val description: String,
    val imageUrl: String,
    val thumbnailUrl: String
)
