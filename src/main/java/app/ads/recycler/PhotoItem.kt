/*
 * Shows one photo thumbnail in a recycler row using Glide, and reports a tap on the row to the
 * item's onPhotoClick callback with the bound Photo.
 */
package app.ads.recycler

import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.domain.Photo
import com.bumptech.glide.Glide
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_row_photo.view.*

class PhotoItem(
        val photo: Photo,
        val onPhotoClick: (Photo) -> Unit
) : Item() {

    override fun bind(
            viewHolder: GroupieViewHolder,
            position: Int
    ) {
        val imageView = viewHolder.itemView.photo
        val path = photo.thumbnailUrl
        // No Glide request is made for an empty thumbnail URL, but the click listener is still
        // set.
        if (path.isNotEmpty()) {
            Glide.with(imageView.context)
                    .load(path)
                    .placeholder(
                            if (path.endsWith(".gif")) {
                                R.drawable.placeholder_gif
                            } else {
                                R.drawable.placeholder_image
                            }
                    )
                    .into(imageView)
        }
        // A new listener is set on each bind, so a reused row reports this item's photo.
        viewHolder.itemView.setOnClickListener(PhotoClickListener(this))
    }

    override fun getLayout(): Int {
        return R.layout.item_row_photo
    }
}
