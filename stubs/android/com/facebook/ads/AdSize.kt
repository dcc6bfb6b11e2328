// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose real classes load their
// code from a dex that this JVM can't run. Ads load at once with plain content.
package com.facebook.ads

/** A banner size: full width, [height] dp tall. */
class AdSize private constructor(val height: Int) {
    companion object {
        @JvmField
        val BANNER_HEIGHT_50 = AdSize(50)
    }
}
