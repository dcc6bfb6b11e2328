package app.splash

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.bellanor.wallpaper.presentation.main.SplashActivity

class AppUpdateResultListener(val activity: SplashActivity, val appUpdateManager: AppUpdateManager) :
    OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // immediate update type, storage is not cleared
            // When the flow cannot start (false comes back), the app goes on as with no update.
            if (!appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.IMMEDIATE, activity, activity.updateRequestCode
            )) SplashActivity.navigateNext(activity)

        } else SplashActivity.navigateNext(activity)
    }
}
