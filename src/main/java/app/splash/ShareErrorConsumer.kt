package app.splash

import io.reactivex.functions.Consumer

/**
 * Share errors are thrown again, wrapped as IllegalArgumentException.
 */
object ShareErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
