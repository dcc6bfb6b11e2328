package app.splash

/**
 * Share errors are thrown again, wrapped as IllegalArgumentException.
 */
object ShareErrorConsumer : i.a.s.b_2<Throwable> {
    override fun f(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
