/*
 * Copies the image to photo_temp.jpg in the files directory via copyToFile and returns that result
 * as text for the wallpaper step.
 */
package app.splash

import app.util.copyToFile
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import java.io.File
import java.util.concurrent.Callable

class TempFileCallable(
    val outer: PhotoViewActivity.SetWallpaperListener.WallpaperFileTarget,
    val file: File
) : Callable<String> {
    override fun call(): String = file.copyToFile(File(outer.outer.activity.filesDir, "photo_temp.jpg"))
        .toString()
}
