/*
 * Builds MoPub's interstitial and native loader in the constructor and starts both requests there,
 * so the object must be created only after the SDK reports that it is initialized. Dismissing the
 * interstitial runs AdManagers.callback and then loads the next one, and ad holds the most recent
 * native ad.
 */
package app.ads

import android.app.Activity
import app.core.AdConfig
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.mopub.nativeads.ViewBinder

/**
 * Made once the MoPub SDK is initialized: loads the interstitial (again each time it closes) and a
 * native ad for the grid.
 */
class MopubManager(activity: Activity) {

    /**
     * Null until the first native load; each later success replaces it, and a failure leaves it
     * unchanged.
     */
    var ad: NativeAd? = null
    /**
     * Public so AdFallback can check isReady before showing it.
     */
    val interstitial = MoPubInterstitial(activity, AdConfig.instance.mopubInterstitialId)
    private val native: MoPubNative

    init {
        interstitial.interstitialAdListener = object : MoPubInterstitial.InterstitialAdListener {
            // Load, failure, show and click events need no handling here; only dismissal does.
            override fun onInterstitialLoaded(interstitial: MoPubInterstitial) {}
            override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) {}
            override fun onInterstitialShown(interstitial: MoPubInterstitial) {}
            override fun onInterstitialClicked(interstitial: MoPubInterstitial) {}

            override fun onInterstitialDismissed(interstitial: MoPubInterstitial) {
                AdManagers.callback?.onAction()
                interstitial.load()
            }
        }
        interstitial.load()

        native = MoPubNative(activity.applicationContext, AdConfig.instance.mopubNativeId,
            object : MoPubNative.MoPubNativeNetworkListener {
                override fun onNativeLoad(nativeAd: NativeAd) {
                    ad = nativeAd
                }

                override fun onNativeFail(errorCode: NativeErrorCode) {}
            })
        native.registerAdRenderer(MoPubStaticNativeAdRenderer(ViewBinder.Builder(0).build()))
        native.makeRequest()
    }
}
