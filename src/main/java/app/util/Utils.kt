package app.util

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import io.reactivex.Flowable

/**
 * The project's own small view, scheduler and display helpers.
 */
object Utils {

    /** Shows [view]. */
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides [view] and frees its space. */
    fun hide(view: View) {
        // GONE, unlike INVISIBLE, takes the view out of layout, so its neighbours close up the
        // space.
        view.visibility = View.GONE
    }

    /** Works [flowable] on the provider's io scheduler and delivers on its ui scheduler. */
    fun <T> applySchedulers(flowable: Flowable<T>, scheduler: SchedulerProvider): Flowable<T> =
        flowable.subscribeOn(scheduler.io()).observeOn(scheduler.ui())

    /** Fills [metrics] from the activity's display and returns its height in pixels. */
    fun screenHeight(metrics: DisplayMetrics, activity: Activity): Int {
        // The passed metrics is filled in place, so one instance can serve both width and height
        // calls.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    /** Fills [metrics] from the activity's display and returns its width in pixels. */
    fun screenWidth(metrics: DisplayMetrics, activity: Activity): Int {
        // Same fill as screenHeight; only the field read differs.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }
}
