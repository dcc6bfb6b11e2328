/*
 * Shows an album's photos in a two-column staggered grid, twenty at a time, with at most one
 * native ad after each page. The album name comes from the "album" argument, and onResume asks the
 * view model to load it when no photos are held yet. Each Success state replaces the list with a
 * shuffled copy and shows its first page. Later pages are sliced from that same in-memory list
 * when the scroll listener posts a refresh, and all pages go into one adapter that outlives the
 * view. Views are found through findCachedView, whose cache is emptied when the view is destroyed.
 */
package app.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.AdManagers.admobManager
import app.ads.AdManagers.fanManager
import app.ads.AdManagers.mopubManager
import app.ads.AdsConfig.MEDIATION_ORDER
import app.ads.recycler.AdMobNativeAdItem
import app.ads.recycler.FacebookNativeAdItem
import app.ads.recycler.MopubNativeAdItem
import app.ads.recycler.PhotoItem
import app.state.PhotoState
import app.util.GridSpacingDecoration
import app.util.Utils
import app.viewmodel.PhotoListViewModel
import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.domain.Photo
import com.github.ybq.android.spinkit.SpinKitView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.HashMap
import timber.log.Timber

/**
 * A simple [Fragment] subclass.
 */
class PhotoListFragment : Fragment() {

  /**
   * Read from the "album" argument in onCreate; without that argument it stays null and onResume
   * never loads anything.
   */
  var album: String? = null
  private var viewCache: HashMap<Int, View>? = null
  /**
   * The whole shuffled album from the last Success state; pages are index slices of it, so
   * getPhotoPage returns nothing until it is filled.
   */
  var photos: MutableList<Photo> = mutableListOf()

  private val viewModel: PhotoListViewModel by lazy(PhotoListViewModelInitializer(this))

  /**
   * Page p covers indices p*20 through (p+1)*20-1, cut off at the list's end. With 45 photos, page
   * 2 gets endIndex min(59, 44) = 44, so indices 40..44, five photos; page 3 starts at 60, which
   * is above 44, so the range is empty and an empty list comes back.
   */
  fun getPhotoPage(page: Int): List<Photo> {
    val photoList = mutableListOf<Photo>()
    if (photos.isNotEmpty()) {
      val endIndex = Math.min((page + 1) * 20 - 1, photos.size - 1)
      for (i in page * 20..endIndex) photoList.add(photos[i])
    }
    return photoList
  }

  private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

  /**
   * Each photo becomes a PhotoItem. Then, only for a non-empty page, the networks are tried in
   * MEDIATION_ORDER, and the first one with an ad ready adds a single ad item and ends the method.
   * Unknown names are skipped, and if no network has an ad the page gets none.
   */
  fun showPhotosWithAds(photos: List<Photo>) {
    photos.forEach {
      adapter.add(PhotoItem(it, PhotoItemClickHandler(this)))
    }

    if (photos.isNotEmpty()) {
      for (network in MEDIATION_ORDER) {
        when (network) {
          "FAN" -> {
            val nativeAd = fanManager.nativeAd
            if (nativeAd != null && nativeAd.isAdLoaded && !nativeAd.isAdInvalidated) {
              adapter.add(FacebookNativeAdItem(nativeAd))
              return
            }
          }

          "ADMOB" -> {
            if (admobManager.nativeAdsAllocated.isNotEmpty()) {
              // A random allocated ad is picked; if the picked element is null nothing is added,
              // but the method still returns.
              admobManager.nativeAdsAllocated.random()?.let { ad ->
                adapter.add(AdMobNativeAdItem(ad))
              }
              return
            }
          }

          "MOPUB" -> {
            val nativeAd = mopubManager?.ad
            if (nativeAd != null) {
              adapter.add(MopubNativeAdItem(nativeAd))
              return
            }
          }
        }
      }

    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      album = it.getString("album")
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_photo_list, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Lets go of the adapter, which outlives the view, so a recreated view can set it up again.
    (findCachedView(R.id.rvPhoto) as? RecyclerView)?.adapter = null
    viewCache?.clear()
  }

  override fun onResume() {
    super.onResume()
    album?.let {
      // Skips the reload when photos are already held, as when the user comes back to the
      // fragment.
      if (photos.isEmpty()) {
        viewModel.loadPhotos(it)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    adapter.setHasStableIds(true)
    val rvPhoto = findCachedView(R.id.rvPhoto) as RecyclerView
    rvPhoto.layoutManager = layoutManager
    // Lets the layout manager move items between the two columns to close gaps.
    layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
    rvPhoto.addItemDecoration(GridSpacingDecoration(rvPhoto.context, R.dimen.grid_margin))
    // Items are added and cleared without animations.
    rvPhoto.itemAnimator = null
    rvPhoto.adapter = adapter
    rvPhoto.addOnScrollListener(PhotoGridScrollListener(layoutManager, this))
    // Tied to the view's lifecycle, so each new view registers a fresh observer and the old
    // observer goes away with its view.
    viewModel.photoState.observe(viewLifecycleOwner, Observer {
      when (it) {
        is PhotoState.Loading -> {
        }
        is PhotoState.Success -> {
          // With an empty result the spinner stays visible.
          if (it.photos.isNotEmpty()) {
            val progressBar = findCachedView(R.id.spin_kit) as SpinKitView
            Utils.hide(progressBar)
          }
          photos.clear()
          // The adapter is cleared as well, so a repeated Success does not stack a second copy
          // onto the grid.
          adapter.clear()
          photos.addAll(it.photos.shuffled())
          showPhotosWithAds(getPhotoPage(0))
        }
        is PhotoState.Error -> {
          val progressBar = findCachedView(R.id.spin_kit) as SpinKitView
          Utils.hide(progressBar)
          Timber.e(it.message)
        }
      }
    })
  }

  /**
   * Creates the cache on first use, then on a miss searches the current view. Before the view
   * exists, or after it is gone, it returns null and caches nothing. A null from findViewById is
   * stored but reads as a miss, so that id is searched again next time.
   */
  fun findCachedView(id: Int): View? {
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
