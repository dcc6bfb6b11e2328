package app.splash

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Wallpaper errors are logged; they do not crash the app.
 */
object WallpaperErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
