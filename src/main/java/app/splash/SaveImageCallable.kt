/*
 * Copies the downloaded image into a folder named after the app under external Pictures, in 1 KB
 * chunks, and returns the new file's path; as a Callable it can run on a background scheduler.
 */
package app.splash

import android.os.Environment
import android.text.format.DateFormat
import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.Callable

class SaveImageCallable(val outer: PhotoViewActivity.SavePhotoTarget, val file: File) :
    Callable<String> {
    override fun call(): String = with(outer.activity) {
        val folder = File(
            "${Environment.getExternalStorageDirectory().path}/Pictures/${getString(R.string.app_name)}"
        )
        // mkdirs also creates missing parent folders; its result is not checked.
        if (!folder.exists()) folder.mkdirs()
        // The app name plus a timestamp to the second gives distinct names for saves made in
        // different seconds.
        val pictureName =
            "${getString(R.string.app_name)}${DateFormat.format("yyyy_MM_dd_HH_mm_ss", Date())}.jpg"
        val outputFile = File(folder, pictureName)
        val inputStream = FileInputStream(file)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(outputFile)
            val buffer = ByteArray(1024)
            var length: Int
            // read returns -1 at end of stream, which ends the loop; length keeps the count
            // actually read, so a short final chunk writes only those bytes.
            while (inputStream.read(buffer)
                    .also { bytes -> length = bytes } > 0
            ) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.close()
            inputStream.close()
        } catch (e: Throwable) {
            outputStream?.close()
            inputStream.close()
            // On any failure, both streams are closed and the error is rethrown wrapped, so it
            // reaches the Rx error consumer.
            throw IllegalArgumentException(e)
        }
        outputFile.path
    }
}
