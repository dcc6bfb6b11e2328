/*
 * Shows a MoPub native ad in a recycler row by having AdapterHelper build the ad's view and
 * placing it inside the row's mopubContainer.
 */
package app.ads.recycler

import com.bellanor.wallpaper.R
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.ViewBinder
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.native_mopub_container.view.*

class MopubNativeAdItem(private val nativeAd: com.mopub.nativeads.NativeAd) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The view is built with no view to convert and no parent.
        val adapterHelper = AdapterHelper(viewHolder.itemView.context, 0, 2)
        val adView =
                adapterHelper.getAdView(null, null, nativeAd, ViewBinder.Builder(0).build())

        // Clearing first leaves a reused row holding only this ad's view.
        viewHolder.itemView.mopubContainer.removeAllViews()
        viewHolder.itemView.mopubContainer.addView(adView)

    }

    override fun getLayout(): Int {
        return R.layout.native_mopub_container
    }
}
