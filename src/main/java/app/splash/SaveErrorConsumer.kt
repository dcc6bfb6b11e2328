package app.splash

/**
 * Save errors are thrown again, wrapped as IllegalArgumentException.
 */
object SaveErrorConsumer : i.a.s.b_2<Throwable> {
    override fun f(t: Throwable?) {
        throw IllegalArgumentException(t)
    }
}
