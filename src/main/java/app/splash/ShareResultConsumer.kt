/*
 * Receives the copied file's path and schedules the share step one second later on the current
 * looper, if one exists.
 */
package app.splash

import android.os.Handler
import android.os.Looper
import io.reactivex.functions.Consumer

class ShareResultConsumer(
    val outer: PhotoImageTarget
) : Consumer<String> {
    override fun accept(t: String) {
        Looper.myLooper()?.let {
            val handler = Handler(it)
            handler.postDelayed(ShareRunnable(this, t), 1000)
        }
    }
}
