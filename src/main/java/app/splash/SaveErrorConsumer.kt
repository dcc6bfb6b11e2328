package app.splash

import io.reactivex.functions.Consumer

/**
 * Save errors are thrown again, wrapped as IllegalArgumentException.
 */
object SaveErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
