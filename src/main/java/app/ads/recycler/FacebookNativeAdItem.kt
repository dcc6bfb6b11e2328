/*
 * Binds a Facebook Audience Network native ad into a recycler row. Each bind empties the holder's
 * container and adds a freshly inflated ad row to it. The row's title, body, social context,
 * call-to-action and sponsored label are filled from the ad, and an AdOptionsView goes into the
 * choices slot. Finally the row is registered with the ad, with its media view and a short list of
 * clickable views.
 */
package app.ads.recycler

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.bellanor.wallpaper.R
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import android.view.View
import java.util.ArrayList
import kotlinx.android.synthetic.main.layout_fan_native_container.view.*

class FacebookNativeAdItem(private val nativeAd: NativeAd) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val inflater = LayoutInflater.from(viewHolder.itemView.context)
        // The container is passed only for layout parameters, with attachToRoot false, and the row
        // is added to it explicitly below.
        val view =
                inflater.inflate(R.layout.item_row_native_fb, viewHolder.itemView.native_ad_container, false)

        // Clearing before adding leaves a recycled container holding only the current ad row.
        viewHolder.itemView.native_ad_container.removeAllViews()
        viewHolder.itemView.native_ad_container.addView(view)

        // Add the AdOptionsView
        val adChoicesContainer = view.findViewById(R.id.ad_choices_container) as LinearLayout
        // The options view is built against the outer container rather than the inflated row.
        val adOptionsView = AdOptionsView(viewHolder.itemView.context, nativeAd, viewHolder.itemView.native_ad_container)

        // This clears any children the layout declares in the choices slot, so the options view
        // ends up as its only child, at index 0.
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Each lookup is cast directly, so a missing id or a different view type in
        // item_row_native_fb throws at bind time.
        val nativeAdTitle = view.findViewById(R.id.native_ad_title) as TextView
        val nativeAdMedia = view.findViewById(R.id.native_ad_media) as MediaView
        val nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context) as TextView
        val nativeAdBody = view.findViewById(R.id.native_ad_body) as TextView
        val sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label) as TextView
        val nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action) as Button

        // Setting the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space. Its text is still set on the next
        // line even when it is hidden.
        nativeAdCallToAction.visibility = if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // You can use the following to specify the clickable areas.
        val clickableViews = ArrayList<View>()
        // Only the title and the call-to-action button are listed as clickable; the body, social
        // context and sponsored label are left out.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        // Registration comes last, after all text is set, and passes the whole inflated row as the
        // ad view and nativeAdMedia as the media view.
        nativeAd.registerViewForInteraction(view, nativeAdMedia, clickableViews)

    }

    // The holder inflates this container layout; the ad row itself is inflated into it in bind.
    override fun getLayout(): Int {
        return R.layout.layout_fan_native_container
    }
}
