/*
 * Applies a wallpaper from the copied image path, chosen by the photo URL's extension. For a GIF,
 * the path is saved in preferences under wallpaper_path and the current wallpaper is cleared. The
 * system live-wallpaper picker then opens on MaterialLiveWallpaperService. Any other image goes to
 * UCrop for cropping first.
 */
package app.splash

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import app.util.Utils
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import com.bellanor.wallpaper.service.MaterialLiveWallpaperService
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.io.File
import java.io.IOException

class WallpaperSetter(val outer: PhotoViewActivity.SetWallpaperListener.WallpaperFileTarget) :
    Consumer<String> {
    override fun accept(path: String) {
        // Throws if the activity has no current photo, so a photo must be selected before this
        // consumer runs.
        val photo = outer.outer.activity.photo!!
        if (photo.imageUrl.endsWith(".gif")) {
            val prefs = outer.outer.activity.preferencesService.value
            if (Timber.treeCount() > 0) Timber.d("save $path to wallpaper_path")
            val editor = prefs.sharedPreferences.edit()
            editor.putString("wallpaper_path", path)
            editor.apply()
            // Call appropriate live wallpaper using the photo path
            val activity = outer.outer.activity
            val wallpaperManager = WallpaperManager.getInstance(activity.applicationContext)
            try {
                // A failed clear is only printed, so the live-wallpaper picker still opens.
                wallpaperManager.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(
                        activity,
                        MaterialLiveWallpaperService::class.java
                    )
                )
            }
            activity.startActivity(intent)
        } else {
            val activity = outer.outer.activity
            val file = Uri.parse("file://$path")
            val destFile = Uri.fromFile(File(activity.filesDir, "photo_temp.jpg"))
            // The crop destination is photo_temp.jpg in the files directory, the same name
            // TempFileCallable copies to. UCrop.start launches the crop screen and returns its
            // result to this activity.
            UCrop.of(file, destFile)
                .withOptions(
                    UCrop.Options().apply {
                        // Index 2 makes ORIGINAL the default choice. Each ratio passes its x value
                        // then its y value, so "9:16" is given as 16 by 9 and ORIGINAL as screen
                        // height by screen width.
                        setAspectRatioOptions(
                            2,
                            AspectRatio("1:1", 1f, 1f),
                            AspectRatio("1:2", 2f, 1f),
                            AspectRatio(
                                "ORIGINAL",
                                Utils.screenHeight(DisplayMetrics(), activity).toFloat(),
                                Utils.screenWidth(DisplayMetrics(), activity).toFloat()
                            ),
                            AspectRatio("3:4", 4f, 3f),
                            AspectRatio("9:16", 16f, 9f)
                        )
                    }
                )
                .start(activity)
        }
    }
}
