// Stand-in for the stfalcon image viewer's com.stfalcon.imageviewer.StfalconImageViewer (the
// viewer is not served here): a full-screen dialog showing the images side by side, without zoom.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer {

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>
    ) {
        /** Shows the viewer; an empty list is only logged. */
        fun show() {
            if (images.isEmpty()) {
                Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.")
                return
            }
            val row = LinearLayout(context)
            val width = context.resources.displayMetrics.widthPixels
            images.forEach { image ->
                val imageView = ImageView(context)
                row.addView(imageView, LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT))
                imageLoader.loadImage(imageView, image)
            }
            val pager = HorizontalScrollView(context).apply {
                isFillViewport = true
                addView(row)
            }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(pager)
            dialog.show()
        }
    }
}
