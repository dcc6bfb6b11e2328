// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose real classes load their
// code from a dex that this JVM can't run. Ads load at once with plain content.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * A native ad: [loadAd] marks it loaded on the main looper and calls the listener's onAdLoaded.
 * Its texts are fixed; clicks go nowhere.
 */
@Suppress("UNUSED_PARAMETER")
class NativeAd(context: Context, placementId: String) : Ad {

    private var listener: NativeAdListener? = null
    val isAdLoaded: Boolean get() = loaded
    val isAdInvalidated = false
    val advertiserName = "Audience Network"
    val adBodyText = "An ad from the Audience Network stand-in."
    val adSocialContext = ""
    val adCallToAction = "Learn more"
    val sponsoredTranslation = "Sponsored"
    private var loaded = false

    fun setAdListener(listener: NativeAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            loaded = true
            listener?.onAdLoaded(this)
        }
    }

    fun hasCallToAction() = true

    /** Nothing to open on a click, so nothing is registered. */
    fun registerViewForInteraction(view: View, mediaView: MediaView, clickableViews: List<View>) {}
}
