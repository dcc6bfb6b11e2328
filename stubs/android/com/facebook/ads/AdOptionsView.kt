// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose real classes load their
// code from a dex that this JVM can't run. Ads load at once with plain content.
package com.facebook.ads

import android.content.Context
import android.view.View

/** The AdChoices icon of a native ad; the stand-in draws nothing. */
@Suppress("UNUSED_PARAMETER")
class AdOptionsView(context: Context, nativeAd: NativeAd, nativeAdLayout: NativeAdLayout) : View(context)
