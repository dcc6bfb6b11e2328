// Stand-in for the stfalcon image viewer's com.stfalcon.imageviewer.loader.ImageLoader (the
// viewer is not served here).
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
