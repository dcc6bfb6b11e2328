/*
 * Keeps one manager per ad network plus the action to run after an interstitial, and starts the
 * networks named in AdConfig.networks in list order. The AdMob and FAN managers exist from the
 * start and only fetch ads when loadAds runs. The MoPub manager is built inside the SDK's
 * initialization callback, so mopubManager stays null until that callback fires. The banner
 * helpers each build a view, add it to the given layout and request an ad, reading unit ids from
 * AdConfig.instance at call time.
 */
package app.ads

import android.app.Activity
import androidx.appcompat.widget.LinearLayoutCompat
import app.core.AdConfig
import app.core.ads.AdSizeHolder
import app.local.PrefsStore
import app.util.callback.ActionCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.mopub.mobileads.MoPubView
import com.facebook.ads.AdSize as FanAdSize
import com.facebook.ads.AdView as FanAdView

/**
 * The ad networks' managers, made and loaded once [AdConfig] holds the ads JSON.
 */
object AdManagers {

    val instance: AdManagers get() = this
    /**
     * Set by WallpaperApplication.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pref: PrefsStore
    /** The action to run when an interstitial closes. */
    var callback: ActionCallback? = null
    val admobManager = AdmobManager()
    val fanManager = FanManager()
    /** Made once the MoPub SDK is initialized. */
    var mopubManager: MopubManager? = null

    /**
     * Loads the interstitial and native ads of each configured network.
     */
    fun loadAds(activity: Activity) {
        val context = activity.applicationContext
        val config = AdConfig.instance
        // Names other than the three below are skipped, and a name listed twice starts its network
        // twice.
        for (network in config.networks) {
            when (network) {
                "ADMOB" -> admobManager.load(context)
                "FAN" -> fanManager.load(context)
                "MOPUB" -> MoPub.initializeSdk(
                    context,
                    SdkConfiguration.Builder(config.mopubInterstitialId).build(),
                    object : SdkInitializationListener {
                        override fun onInitializationFinished() {
                            // Built only here, after initialization, because its constructor
                            // requests ads at once and needs the activity itself, not just the
                            // application context.
                            mopubManager = MopubManager(activity)
                        }
                    })
            }
        }
    }

    fun loadAdmobBanner(layout: LinearLayoutCompat) {
        val adView = AdView(layout.context)
        adView.adUnitId = AdConfig.instance.admobBannerId
        adView.adSize = AdSizeHolder.adSize ?: AdSize.BANNER
        layout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    fun loadFanBanner(layout: LinearLayoutCompat) {
        val adView = FanAdView(layout.context, AdConfig.instance.fanBannerId, FanAdSize.BANNER_HEIGHT_50)
        layout.addView(adView)
        adView.loadAd()
    }

    fun loadMopubBanner(layout: LinearLayoutCompat) {
        val adView = MoPubView(layout.context)
        adView.setAdUnitId(AdConfig.instance.mopubBannerId)
        layout.addView(adView)
        adView.loadAd()
    }
}
