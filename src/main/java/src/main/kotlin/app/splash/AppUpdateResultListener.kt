package app.splash

import b.f.b.e.a.a.a
import b.f.b.e.a.a.b_2
import b.f.b.e.a.a.i_2
import b.f.b.e.a.a.j_2
import com.bellanor.wallpaper.presentation.main.SplashActivity

class AppUpdateResultListener<ResultT>(val activity: SplashActivity, val appUpdateManager: b_2) :
    b.f.b.e.a.g.b_2<ResultT> {
    override fun onSuccess(result: ResultT?) {
        // The result is always cast to the update-info type, so any other ResultT fails with a
        // ClassCastException here.
        val appUpdateInfo = result as a
        // 2 = update available
        if ((appUpdateInfo as i_2).c == 2) {
            // immediate update type, storage is not cleared
            val intentSender = appUpdateInfo.a(j_2(1, false))
            // When no intent sender comes back, nothing further happens: the update flow does not
            // start and navigateNext is not called.
            if (intentSender != null) {
                activity.startIntentSenderForResult(
                    intentSender.intentSender, activity.updateRequestCode,
                    null, 0, 0, 0, null
                )
            }

        } else SplashActivity.navigateNext(activity)
    }
}
