package app.splash

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Save errors are logged; they do not crash the app.
 */
object SaveErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t)
    }
}
