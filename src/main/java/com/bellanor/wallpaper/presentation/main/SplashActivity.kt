/*
 * Runs the startup sequence and then hands off to the home screen. The ads JSON is fetched on an
 * IO thread, and its result is applied on the main thread. The update check then runs whether or
 * not that fetch succeeded. AppUpdateResultListener and AppUpdateFailureListener receive this
 * activity and the update manager, and navigateNext is the shared exit that starts HomeActivity
 * and finishes the splash. onActivityResult is the other way to that exit, taken when the update
 * flow returns without RESULT_OK.
 */
package com.bellanor.wallpaper.presentation.main

import android.content.Intent
import android.os.Bundle
import app.ads.AdManagers
import app.core.AdConfig
import app.repository.AdsRemoteSource
import app.splash.AppUpdateFailureListener
import app.splash.AppUpdateResultListener
import app.ui.base.BaseActivity
import com.bellanor.wallpaper.R
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Loads the ad configuration, then checks for an app update, then opens the home screen.
 */
class SplashActivity : BaseActivity() {

    /**
     * Public, so code outside the class can read it; onActivityResult acts only on results that
     * carry this code.
     */
    val updateRequestCode = 1001
    /**
     * Resolved lazily from Koin on first use, so a module loaded before the activity is built
     * decides which AppUpdateManager the update check gets.
     */
    private val adsRemoteSource: AdsRemoteSource by inject()
    private val appUpdateManager: AppUpdateManager by inject()
    /**
     * Holds the ads subscription so onDestroy can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(
            adsRemoteSource.getAdsJson(getString(R.string.ads_json_url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The configuration is updated before AdManagers.loadAds runs, so loading
                    // starts after the new values are in place.
                    AdConfig.instance.update(it)
                    AdManagers.loadAds(this)
                    checkForUpdate()
                }, {
                    // Without the ad configuration the app still goes on.
                    Timber.e(it)
                    // Both outcomes end in exactly one checkForUpdate call, so the update check is
                    // never skipped.
                    checkForUpdate()
                })
        )
    }

    private fun checkForUpdate() {
        // appUpdateInfo is an asynchronous Play Core task; the listeners run when it finishes.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(AppUpdateResultListener(this, appUpdateManager))
            .addOnFailureListener(AppUpdateFailureListener(this))
    }

    /**
     * The immediate update flow came back without updating: go on to home.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK result falls through without navigating. For example, requestCode 1001 with
        // RESULT_CANCELED opens home, and any other request code is ignored.
        if (requestCode == updateRequestCode && resultCode != RESULT_OK) navigateNext(this)
    }

    override fun onDestroy() {
        // Clearing the disposables stops the ads callback from running checkForUpdate on an
        // activity that is already destroyed.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        /**
         * It takes the activity as a parameter so code outside the class can end the splash.
         * Calling finish removes the splash from the back stack.
         */
        fun navigateNext(activity: SplashActivity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }
}
