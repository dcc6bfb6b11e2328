package app.splash

import io.reactivex.functions.Consumer

/**
 * Any error becomes an IllegalArgumentException and is thrown again.
 */
object WallpaperErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
