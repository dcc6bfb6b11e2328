/*
 * When the update check fails, the splash screen moves on just as it does when no update exists.
 */
package app.splash

import com.bellanor.wallpaper.presentation.main.SplashActivity
import com.google.android.play.core.tasks.OnFailureListener

class AppUpdateFailureListener(val activity: SplashActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        SplashActivity.navigateNext(activity)
    }
}
