/*
 * Loads AdMob ads: an interstitial kept in interstitialAd that loads again after every close, and
 * a batch of native ads appended to nativeAdsAllocated as each one arrives.
 */
package app.ads

import android.content.Context
import app.core.AdConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdmobManager {

    var interstitialAd: InterstitialAd? = null
    /**
     * Only ever appended to here, so each load call can add up to NATIVE_ADS more entries.
     */
    val nativeAdsAllocated: MutableList<UnifiedNativeAd> = mutableListOf()

    /**
     * Loads the interstitial (loaded again each time it closes) and a few native ads for the grid.
     */
    fun load(context: Context) {
        val config = AdConfig.instance
        MobileAds.initialize(context)
        val interstitial = InterstitialAd(context)
        interstitial.adUnitId = config.admobInterstitialId
        interstitial.adListener = object : AdListener() {
            override fun onAdClosed() {
                // The pending action runs before the next interstitial is requested.
                AdManagers.callback?.onAction()
                interstitial.loadAd(AdRequest.Builder().build())
            }
        }
        interstitial.loadAd(AdRequest.Builder().build())
        // Stored right after the request is made, so callers must check isLoaded before showing
        // it.
        interstitialAd = interstitial

        AdLoader.Builder(context, config.admobNativeId)
            .forUnifiedNativeAd { nativeAdsAllocated.add(it) }
            .build()
            .loadAds(AdRequest.Builder().build(), NATIVE_ADS)
    }

    companion object {
        private const val NATIVE_ADS = 3
    }
}
