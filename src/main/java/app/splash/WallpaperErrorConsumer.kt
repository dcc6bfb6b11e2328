package app.splash

/**
 * Any error becomes an IllegalArgumentException and is thrown again.
 */
object WallpaperErrorConsumer : i.a.s.b_2<Throwable> {
    override fun f(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
