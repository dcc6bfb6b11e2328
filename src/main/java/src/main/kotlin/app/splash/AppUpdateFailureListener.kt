package app.splash

import com.bellanor.wallpaper.presentation.main.SplashActivity

/**
 * Any failure from the update check falls through to navigateNext, so a failed check never blocks
 * the splash screen.
 */
class AppUpdateFailureListener(val activity: SplashActivity) : b.f.b.e.a.g.a {
    override fun onFailure(exception: Exception) {
        SplashActivity.navigateNext(activity)
    }
}
