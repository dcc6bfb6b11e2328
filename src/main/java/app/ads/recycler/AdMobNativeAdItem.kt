/*
 * Binds a Google native ad into a recycler row by assigning the row's media, call-to-action and
 * icon views to the UnifiedNativeAdView, filling or hiding them from the ad's fields, and then
 * handing the ad to that view. The asset views are assigned before setNativeAd is called. A video
 * listener is added last, and only for ads that carry video.
 */
package app.ads.recycler

import android.view.View
import android.widget.Button
import com.bellanor.wallpaper.R
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.bumptech.glide.Glide
import app.util.Utils
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_row_native_ad.view.*

class AdMobNativeAdItem(private val nativeAd: UnifiedNativeAd) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The unified_nativead view in item_row_native_ad must be a UnifiedNativeAdView, or this
        // cast throws when the row is bound.
        val adView = viewHolder.itemView.unified_nativead as UnifiedNativeAdView

        adView.mediaView = viewHolder.itemView.ad_media
        adView.callToActionView = viewHolder.itemView.ad_call_to_action
        adView.iconView = viewHolder.itemView.ad_app_icon


        /**
         * ad call to action
         */
        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's layout space, so the row keeps its shape when the ad
            // has no call-to-action text.
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            // The button is shown explicitly because a reused row may have been made invisible by
            // an earlier ad that had no call-to-action.
            Utils.show(adView.callToActionView)
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        /**
         * ad icon
         */
        if (nativeAd.icon == null) {
            // With no icon, the icon view is hidden instead of being loaded.
            Utils.hide(adView.iconView)
        } else {
            val requestManager = Glide.with(viewHolder.itemView.context)
            // The icon's drawable is loaded through Glide into ad_app_icon, which is the same view
            // assigned as iconView above.
            val drawable = nativeAd.icon.drawable
            requestManager.load(drawable)
                    .into(viewHolder.itemView.ad_app_icon)
        }

        // This runs after the asset views are assigned and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(nativeAd)

        val vc = nativeAd.videoController

        if (vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = VideoEndListener()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_row_native_ad
    }
}
