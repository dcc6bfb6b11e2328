/*
 * Runs after a photo is saved. It closes the progress dialog and broadcasts a media-scan request
 * so galleries pick up the new file. It then shows a snackbar and passes a no-op action to the
 * interstitial-ad step.
 */
package app.splash

import android.content.Intent
import android.net.Uri
import androidx.viewpager2.widget.ViewPager2
import com.bellanor.wallpaper.R
import com.google.android.material.snackbar.Snackbar

class MediaScanRunnable(val outer: SaveResultConsumer, val path: String) :
    Runnable {

    override fun run() {

        with(outer.outer.activity) {
            dismissProgressDialog()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentURI = Uri.parse("file://$path")
            intent.data = contentURI
            sendBroadcast(intent)

            Snackbar.make(
                findViewById<ViewPager2>(R.id.viewPager),
                "Photo saved in ${getString(R.string.app_name)} Folder",
                Snackbar.LENGTH_LONG
            ).show()

            showInterstitialAd(NoOpAction())
        }
    }
}
