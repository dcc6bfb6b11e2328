// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose real classes load their
// code from a dex that this JVM can't run. Ads load at once with plain content.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * An interstitial: [loadAd] calls the listener's onAdLoaded on the main looper. There is nothing to
 * display, so [show] calls onInterstitialDisplayed and then onInterstitialDismissed right away.
 */
@Suppress("UNUSED_PARAMETER")
class InterstitialAd(context: Context, placementId: String) : Ad {

    private var listener: InterstitialAdListener? = null
    private var loaded = false

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            loaded = true
            listener?.onAdLoaded(this)
        }
    }

    /** Returns false when the ad has not loaded yet. */
    fun show(): Boolean {
        if (!loaded) return false
        loaded = false
        listener?.onInterstitialDisplayed(this)
        listener?.onInterstitialDismissed(this)
        return true
    }
}
