package app.ads.recycler

import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.domain.Photo
import b.j.a.e
import b.j.a.h.a
import b.j.a.h.b_2
import kotlinx.android.synthetic.main.item_row_photo.view.*

class PhotoItem(
        val photo: Photo,
        val onPhotoClick: (Photo) -> Unit
) : b_2() {

    override fun d(
            viewHolder: e,
            position: Int
    ) {
        val photoViewHolder = viewHolder as a
        val imageView = photoViewHolder.itemView.photo
        val path = photo.url
        // An empty url skips loading, leaving whatever the recycled image view last showed.
        if (path.isNotEmpty()) {
            b.d.a.c.d(imageView.context)
                    .l(path)
                    .i(
                            if (path.endsWith(".gif")) {
                                R.drawable.placeholder_gif
                            } else {
                                R.drawable.placeholder_image
                            }
                    )
                    .y(imageView)
        }
        // A new listener is set on every bind, replacing the one left from a previous item in this
        // holder.
        viewHolder.itemView.setOnClickListener(PhotoClickListener(this))
    }

    override fun e(): Int {
        return R.layout.item_row_photo
    }
}
