/*
 * Receives the saved path and runs the media-scan step one second later on the current thread's
 * looper; with no looper nothing is scheduled.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import io.reactivex.functions.Consumer

class SaveResultConsumer(val outer: PhotoViewActivity.SavePhotoTarget) : Consumer<String> {
    override fun accept(t: String) {
        Looper.myLooper()?.let {
            val handler = Handler(it)
            handler.postDelayed(MediaScanRunnable(this, t), 1000)
        }
    }
}
