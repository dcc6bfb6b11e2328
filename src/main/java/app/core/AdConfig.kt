/*
 * Holds the ad settings in one shared instance, which update overwrites field by field from a
 * parsed AdsJsonResponse. Readers such as AdManagers and AdFallback read the fields at call time,
 * so they see the defaults below until update runs.
 */
package app.core

import com.bellanor.wallpaper.data.remote.response.AdsJsonResponse

/**
 * The ad configuration in use; empty until [update] gets the ads JSON.
 */
class AdConfig {
    /**
     * The order matters: loadAds starts the networks in this order, and AdFallback moves on to the
     * next entry.
     */
    var networks: List<String> = emptyList()
    var pageInterval = 1
    var admobBannerId = ""
    var admobInterstitialId = ""
    var admobNativeId = ""
    var fanBannerId = ""
    var fanInterstitialId = ""
    var fanNativeId = ""
    var mopubBannerId = ""
    var mopubInterstitialId = ""
    var mopubNativeId = ""

    fun update(response: AdsJsonResponse) {
        networks = response.networks
        pageInterval = response.pageInterval
        admobBannerId = response.admobBannerId
        admobInterstitialId = response.admobInterstitialId
        admobNativeId = response.admobNativeId
        fanBannerId = response.fanBannerId
        fanInterstitialId = response.fanInterstitialId
        fanNativeId = response.fanNativeId
        mopubBannerId = response.mopubBannerId
        mopubInterstitialId = response.mopubInterstitialId
        mopubNativeId = response.mopubNativeId
    }

    companion object {
        val instance = AdConfig()
    }
}
