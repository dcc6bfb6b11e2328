package app.ads.recycler

import com.bellanor.wallpaper.R
import com.mopub.nativeads.AdapterHelper
import com.mopub.nativeads.ViewBinder
import b.j.a.e
import b.j.a.h.a
import b.j.a.h.b_2
import kotlinx.android.synthetic.main.native_mopub_container.view.*

class MopubNativeAdItem(private val nativeAd: com.mopub.nativeads.NativeAd) : b_2() {

    override fun d(viewHolder: e, position: Int) {
        val fbNativeAdViewHolder = viewHolder as a
        // AdapterHelper gets a null convertView and parent below, so a fresh ad view is built on
        // every bind.
        val adapterHelper = AdapterHelper(fbNativeAdViewHolder.itemView.context, 0, 2)
        val adView =
                adapterHelper.getAdView(null, null, nativeAd, ViewBinder.Builder(0).build())

        // Clearing before adding leaves a recycled container holding only the current ad view.
        fbNativeAdViewHolder.itemView.mopubContainer.removeAllViews()
        fbNativeAdViewHolder.itemView.mopubContainer.addView(adView)

    }

    override fun e(): Int {
        return R.layout.native_mopub_container
    }
}
