/*
 * Room database over the photos and favorites tables, with one DAO per table; WallpaperApplication
 * builds it once as wallpaper.db.
 */
package app.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.dao.FavoriteDao
import app.db.dao.PhotoDao
import app.db.entity.FavoriteEntity
import app.db.entity.PhotoEntity

@Database(entities = [PhotoEntity::class, FavoriteEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun photoDao(): PhotoDao

    abstract fun favoriteDao(): FavoriteDao
}
