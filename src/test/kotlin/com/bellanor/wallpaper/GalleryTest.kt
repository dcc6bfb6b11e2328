/*
 * Shared helpers for the grid tests, also used by AdsTest, along with tests of PhotoListFragment
 * paging. hostGrid attaches the fragment to a resumed host, and postState drives it by setting the
 * view model's state directly, without the repository. The tests check several behaviours. Pages
 * hold 20 photos. Scrolling to the last item appends the next page. Recreating the view goes back
 * to page 0. An error hides the spinner.
 */
package com.bellanor.wallpaper

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AdConfig
import app.gallery.PhotoListFragment
import app.state.PhotoState
import app.viewmodel.PhotoListViewModel
import com.bellanor.wallpaper.domain.Photo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Photo ids run from p0 to p(n−1). All photos share the album "nature" and an empty description.
 */
fun testPhotos(n: Int) = List(n) { Photo("p$it", "nature", "", "i$it.jpg", "t$it.jpg") }

/** A PhotoListFragment without an album in a plain host, fed through its own view model. */
fun hostGrid(): PhotoListFragment {
    // setup() drives the host activity to the resumed state before the fragment is added.
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    return PhotoListFragment().also {
        // commitNow makes the fragment's view exist by the time this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
}

fun PhotoListFragment.postState(state: PhotoState) {
    // Sets photoState on the PhotoListViewModel that Koin provides for this fragment, so the state
    // arrives without a network call.
    getViewModel(PhotoListViewModel::class, null, null).photoState.value = state
}

val PhotoListFragment.rvPhoto: RecyclerView get() = requireView().findViewById(R.id.rvPhoto)

/**
 * The non-null assertion fails if the grid has no adapter yet.
 */
val PhotoListFragment.grid: RecyclerView.Adapter<*> get() = rvPhoto.adapter!!

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Before
    fun noAds() {
        // With no ad networks, no ad rows are added, so item counts equal photo counts.
        AdConfig.instance.networks = emptyList()
    }

    @Test
    fun successShowsFirstPageAndScrollingToTheEndAddsTheNext() {
        val fragment = hostGrid()
        fragment.postState(PhotoState.Success(testPhotos(45)))
        awaitMain { true } // lays the grid out: the first page does not reach the end
        assertEquals(20, fragment.grid.itemCount)
        // 45 photos grow the grid from 20 to 40 to 45 as it is scrolled to the end twice; the last
        // page holds only 5.
        for (count in listOf(40, 45)) {
            fragment.rvPhoto.scrollToPosition(fragment.grid.itemCount - 1)
            awaitMain { fragment.grid.itemCount == count }
        }
        // A recreated view gets the last Success again and shows page 0 afresh.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        assertEquals(20, fragment.grid.itemCount)
    }

    @Test
    fun pagesAreTwentyPhotosAndEmptyPastTheEnd() {
        // The fragment is never attached; getPhotoPage works only on the photos list.
        val fragment = PhotoListFragment()
        // An empty list gives an empty page 0 rather than an error.
        assertTrue(fragment.getPhotoPage(0).isEmpty())
        val all = testPhotos(45)
        fragment.photos.addAll(all)
        assertEquals(all.subList(0, 20), fragment.getPhotoPage(0))
        assertEquals(all.subList(20, 40), fragment.getPhotoPage(1))
        // The last page is partial: indexes 40 to 44.
        assertEquals(all.subList(40, 45), fragment.getPhotoPage(2))
        assertTrue(fragment.getPhotoPage(3).isEmpty())
    }

    @Test
    fun errorHidesTheSpinner() {
        val fragment = hostGrid()
        val spinner = fragment.requireView().findViewById<View>(R.id.spin_kit)
        // The spinner shows while the first state is still awaited.
        assertEquals(View.VISIBLE, spinner.visibility)
        fragment.postState(PhotoState.Error("offline"))
        assertEquals(View.GONE, spinner.visibility)
    }
}
