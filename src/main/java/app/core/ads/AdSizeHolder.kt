package app.core.ads

import com.google.android.gms.ads.AdSize

/**
 * The AdMob banner size, measured by BaseActivity before it asks for a banner.
 */
object AdSizeHolder {
    /**
     * Null until measured. loadAdmobBanner then uses the standard banner size.
     */
    var adSize: AdSize? = null
}
