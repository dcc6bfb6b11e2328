package app.ui.base

abstract class BaseViewModel : g.q.w() {

    val disposables = i.a.r.b_2()

    /**
     * Clearing the view model disposes every subscription added to disposables.
     */
    override fun a() {
        if (q.a.a.b() > 0) q.a.a.d.a(null, "vm cleared")
        disposables.h()
    }
}
