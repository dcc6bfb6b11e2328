package app.ads

import android.content.Context
import app.core.AdConfig
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

/**
 * The FAN native ad is loaded up front. The interstitial is loaded only when it is about to be
 * shown.
 */
class FanManager {

    /** The native ad for the grid, set once it has loaded. */
    var nativeAd: NativeAd? = null
    /**
     * Set by load. Until then loadInterstitial cannot load and runs its onFail at once.
     */
    private var context: Context? = null
    /** Kept so the interstitial on show is not collected. */
    private var interstitialAd: InterstitialAd? = null

    fun load(context: Context) {
        this.context = context
        val fanAd = NativeAd(context, AdConfig.instance.fanNativeId)
        fanAd.setAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                // Set only once loaded. A failed load leaves nativeAd as it was.
                nativeAd = fanAd
            }

            // Errors are not acted on. The grid then finds no FAN ad and tries the next network.
            override fun onError(ad: Ad, adError: AdError) {}
        })
        fanAd.loadAd()
    }

    /**
     * Loads an interstitial and shows it as soon as it has loaded; closing it runs
     * [AdManagers.callback]. Runs [onFail] when it can't load (or FAN was never loaded).
     */
    fun loadInterstitial(onFail: () -> Unit) {
        val context = context ?: return onFail()
        val interstitial = InterstitialAd(context, AdConfig.instance.fanInterstitialId)
        interstitial.setAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) {
                interstitial.show()
            }

            // Only onFail runs on error, not AdManagers.callback. AdFallback uses onFail to move
            // on to the next network.
            override fun onError(ad: Ad, adError: AdError) = onFail()

            override fun onInterstitialDisplayed(ad: Ad) {}

            override fun onInterstitialDismissed(ad: Ad) {
                AdManagers.callback?.onAction()
            }
        })
        // Replaces any earlier interstitial, so only the latest one is kept.
        interstitialAd = interstitial
        interstitial.loadAd()
    }
}
