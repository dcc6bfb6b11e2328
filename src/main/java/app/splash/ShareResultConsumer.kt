package app.splash

import android.os.Handler
import android.os.Looper

class ShareResultConsumer(
    val outer: PhotoImageTarget
) : i.a.s.b_2<String> {
    override fun f(t: String) {
        // Without a Looper on this thread the share never happens.
        Looper.myLooper()?.let {
            val handler = Handler(it)
            // The chooser opens one second after the copy completes.
            handler.postDelayed(ShareRunnable(this, t), 1000)
        }
    }
}
