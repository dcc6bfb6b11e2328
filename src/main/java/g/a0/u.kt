package g.a0

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import app.util.SchedulerProvider
import io.reactivex.Flowable

/**
 * The project's own small view, scheduler and display helpers.
 */
object u {

    /** Shows [view]. */
    fun q0(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] and frees its space. */
    fun I(view: View) {
        view.visibility = View.GONE
    }

    /** Works [flowable] on the provider's io scheduler and delivers on its ui scheduler. */
    fun <T> s0(flowable: Flowable<T>, scheduler: SchedulerProvider): Flowable<T> =
        flowable.subscribeOn(scheduler.io()).observeOn(scheduler.ui())

    /** Fills [metrics] from the activity's display and returns its height in pixels. */
    fun H(metrics: DisplayMetrics, activity: Activity): Int {
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /** Fills [metrics] from the activity's display and returns its width in pixels. */
    fun A(metrics: DisplayMetrics, activity: Activity): Int {
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
