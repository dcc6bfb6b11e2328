/*
 * Shows the one photo passed in the "photo" argument. Glide loads it, and on success the loading
 * card is hidden and the container gets its photo background. Tapping the container goes through
 * the host activity's showInterstitialAd, whose callback opens a full-screen viewer with that
 * single image URL. Views are looked up through a per-id cache that is emptied when the view is
 * destroyed.
 */
package app.gallery

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import app.util.callback.ActionCallback
import app.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import java.util.HashMap

/**
 * A simple [Fragment] subclass.
 */
class PhotoViewFragment : Fragment() {

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Parcelable read from the "photo" argument; when it is absent no image is loaded, but the tap
     * handler is still set.
     */
    private var photo: Photo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            photo = it.getParcelable("photo")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_photo_view, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photo?.let {
            // Both callbacks return false, so Glide still handles the result itself and, on
            // success, puts the drawable into the ImageView.
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                ): Boolean {
                    // Runs only on success, so after a failed load the loading card stays shown.
                    val cardView = findCachedView(R.id.cardLoading) as CardView
                    Utils.hide(cardView)
                    val layout = findCachedView(R.id.containerPhoto) as RelativeLayout
                    layout.setBackgroundResource(R.drawable.bg_photo)
                    return false
                }
            }
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk.
            Glide.with(requireContext()).load(it.imageUrl)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .listener(listener)
                    .into(findCachedView(R.id.imgPhoto) as AppCompatImageView)
        }
        findCachedView(R.id.containerPhoto)?.setOnClickListener() {
            // Assumes the host is PhotoViewActivity; any other host fails with a cast error. The
            // viewer opens only when the activity runs the callback.
            val parentActivity = requireActivity() as PhotoViewActivity
            parentActivity.showInterstitialAd(object : ActionCallback {
                override fun onAction() {
                    // requireContext throws if the fragment is no longer attached when the
                    // callback runs.
                    val context = requireContext()
                    // A missing photo still gives a one-element list holding null, so the viewer's
                    // empty-list check does not catch it.
                    val images = listOf(photo?.imageUrl)
                    // Loads each viewer page's URL with Glide directly into the viewer's
                    // ImageView.
                    val imageLoader = object : ImageLoader<String?> {
                        override fun loadImage(view: ImageView, image: String?) {
                            Glide.with(requireContext()).load(image).into(view)
                        }
                    }
                    StfalconImageViewer.Builder<String?>(context, images, imageLoader).show()
                }
            })
        }
    }

    /**
     * On a miss it searches the current view and returns null, caching nothing, if there is no
     * view. onDestroyView clears the map so views from a destroyed layout are not handed back.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            val view = view ?: return null
            v = view.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }
}
