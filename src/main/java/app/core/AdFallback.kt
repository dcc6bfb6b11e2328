package app.core

import app.ads.AdManagers
import app.util.callback.ActionCallback

/**
 * Shows the interstitial of the network after a network that had none; when no later network has
 * one, runs the action.
 */
class AdFallback(private val callback: ActionCallback) {

    /**
     * A name not in the list gives index -1, so the search starts at the first network (-1 + 1 =
     * 0). Past the last network getOrNull gives null and the action runs.
     */
    fun showFallback(network: String) {
        val networks = AdConfig.instance.networks
        val next = networks.getOrNull(networks.indexOf(network) + 1)
        when (next) {
            null -> callback.onAction()
            "ADMOB" -> {
                val ad = AdManagers.admobManager.interstitialAd
                // When shown, the action runs later from the close listener through
                // AdManagers.callback, not through this class's callback.
                if (ad != null && ad.isLoaded) ad.show() else showFallback(next)
            }
            // The FAN interstitial loads on demand; its failure passes on to the next network.
            "FAN" -> AdManagers.fanManager.loadInterstitial { showFallback(next) }
            "MOPUB" -> {
                val ad = AdManagers.mopubManager?.interstitial
                if (ad != null && ad.isReady) ad.show() else showFallback(next)
            }
            else -> showFallback(next)
        }
    }
}
