package app.ads

import app.core.AdConfig

/**
 * Reads AdConfig on each access, so the order follows the latest update.
 */
object AdsConfig {
    /** The order in which the gallery looks for a ready native ad: the configured networks. */
    val MEDIATION_ORDER: List<String>
        get() = AdConfig.instance.networks
}
