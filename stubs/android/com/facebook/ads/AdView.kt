// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), whose real classes load their
// code from a dex that this JVM can't run. Ads load at once with plain content.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A banner: [loadAd] shows a plain "Sponsored" line, [AdSize.height] dp tall, on the main looper.
 */
@Suppress("UNUSED_PARAMETER")
class AdView(context: Context, placementId: String, private val adSize: AdSize) :
    FrameLayout(context), Ad {

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            val height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, adSize.height.toFloat(), resources.displayMetrics
            ).toInt()
            removeAllViews()
            addView(TextView(context).apply { text = "Sponsored" }, LayoutParams(LayoutParams.MATCH_PARENT, height))
        }
    }
}
