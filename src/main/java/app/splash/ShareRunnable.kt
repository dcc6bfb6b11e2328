/*
 * Closes the progress dialog and opens a share chooser for the image. The file is exposed as a
 * FileProvider content URI under "<package>.fileprovider". getUriForFile throws if the file is
 * outside the provider's configured paths.
 */
package app.splash

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.bellanor.wallpaper.R
import java.io.File

class ShareRunnable(val outer: ShareResultConsumer, val path: String) :
    Runnable {

    override fun run() {
        with(outer.outer.activity) {

            dismissProgressDialog()

            val authority = "$packageName.fileprovider"
            val file = File(path)
            val shareUri: Uri = FileProvider.getUriForFile(this, authority, file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, shareUri)

            startActivity(Intent.createChooser(intent, getString(R.string.share_photo)))
        }
    }
}
