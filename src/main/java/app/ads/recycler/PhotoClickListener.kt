/*
 * Forwards a click on a photo row to its item's photo callback.
 */
package app.ads.recycler

import android.view.View

class PhotoClickListener(val photoItem: PhotoItem) : View.OnClickListener {

    override fun onClick(view: View?) {
       photoItem.onPhotoClick(photoItem.photo)
    }
}
