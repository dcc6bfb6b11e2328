package app.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.core.AdConfig
import app.core.AdFallback
import app.ads.AdManagers
import app.core.ads.AdSizeHolder
import app.util.callback.ActionCallback
import com.bellanor.wallpaper.R
import com.google.android.gms.ads.AdSize
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {

    lateinit var progressLoadingDialog: ProgressDialog
    var adLayout: LinearLayoutCompat? = null

    abstract fun getLayoutId(): Int

    fun dismissProgressDialog() {
        if (progressLoadingDialog.isShowing) progressLoadingDialog.dismiss()
    }

    /**
     * Shows interstitial ad according to the value of [AdConfig.pageInterval]
     */
    fun showInterstitialAd(callback: ActionCallback) {
        val fallback = AdFallback(callback)
        AdManagers.callback = callback
        // The counter is read from the shared preferences and counts every call, whether or not an
        // ad is shown.
        val clicked = AdManagers.pref.sharedPreferences.getInt("page_clicked_counted", 0)
        // An ad is tried only when the count is a multiple of pageInterval; with an interval of 3,
        // counts 0, 3 and 6 try an ad. With no networks configured the action runs at once.
        if (AdConfig.instance.networks.isNotEmpty() && clicked % AdConfig.instance.pageInterval == 0) {
            AdManagers.pref.saveInt(
                "page_clicked_counted",
                AdManagers.pref.sharedPreferences.getInt("page_clicked_counted", 0) + 1
            )
            if (Timber.treeCount() > 0) Timber.d(AdConfig.instance.networks[0])
            // The first configured network is tried; AdFallback passes on to the next ones.
            when (AdConfig.instance.networks[0]) {
                "ADMOB" -> {
                    val ad = AdManagers.admobManager
                    // An interstitial that is null (not made yet) falls back like one not loaded.
                    ad.interstitialAd?.let {
                        if (it.isLoaded) it.show()
                        else fallback.showFallback("ADMOB")
                    } ?: fallback.showFallback("ADMOB")
                }
                "FAN" -> {
                    AdManagers.fanManager.loadInterstitial { fallback.showFallback("FAN") }
                }
                "MOPUB" -> {
                    // A MoPub manager or interstitial that is null (SDK not initialized yet) falls
                    // back like one not ready.
                    AdManagers.mopubManager?.interstitial?.let {
                        if (it.isReady) it.show()
                        else fallback.showFallback("MOPUB")
                    } ?: fallback.showFallback("MOPUB")
                }
            }
        } else {
            // Between ad pages the action runs at once and only the counter advances.
            callback.onAction()
            AdManagers.pref.saveInt(
                "page_clicked_counted",
                AdManagers.pref.sharedPreferences.getInt("page_clicked_counted", 0) + 1
            )
        }
    }

    fun showProgressDialog(msg: String) {
        // Calling this while the dialog is showing keeps the old message.
        if (!progressLoadingDialog.isShowing) {
            progressLoadingDialog.setMessage(msg)
            progressLoadingDialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())

        // The dialog must exist before any subclass calls the show or dismiss helpers, which read
        // this lateinit field.
        progressLoadingDialog = ProgressDialog(this)

        adLayout = findViewById(R.id.adLayout)

        adLayout?.let { layout ->
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)

            val density = displayMetrics.density
            val adWidthPixels = layout.width.toFloat()
            // Before layout the width is still 0, so the full screen width is used instead.
            val adWidth =
                if (adWidthPixels == 0f) displayMetrics.widthPixels.toFloat() else adWidthPixels
            // The adaptive banner size takes its width in dp, so pixels are divided by density;
            // 1080 px at density 3 gives 360.
            AdSizeHolder.adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth / density).toInt())

            val adManagers = AdManagers.instance
            // The banner comes from the same first network that interstitials use; none without one.
            when (AdConfig.instance.networks.firstOrNull()) {
                "ADMOB" -> {
                    adManagers.loadAdmobBanner(layout)
                }
                "FAN" -> adManagers.loadFanBanner(layout)
                "MOPUB" -> adManagers.loadMopubBanner(layout)
            }
        }
    }
}
