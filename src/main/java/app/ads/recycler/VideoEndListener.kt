/*
 * Video lifecycle callback that AdMobNativeAdItem attaches to native ads that have video content.
 */
package app.ads.recycler

import com.google.android.gms.ads.VideoController

class VideoEndListener : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        super.onVideoEnd()
    }
}
