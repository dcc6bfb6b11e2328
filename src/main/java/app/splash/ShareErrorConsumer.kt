package app.splash

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Share errors are logged; they do not crash the app.
 */
object ShareErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
