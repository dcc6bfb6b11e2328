package app.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app works on: [io] for network and database, [ui] for the main thread.
 */
class SchedulerProvider {

    /**
     * Schedulers.io() is a shared, growing thread pool meant for blocking work.
     */
    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
