/*
 * Tests FavoriteActivity against the app's PhotoRepository from Koin. Favourites added off the
 * main thread should appear newest first, and tapping a row opens PhotoViewActivity with that
 * photo and its album. With no favourites, the empty text shows and the back button finishes the
 * activity. setUp configures FAN as the ad network and saves a click count of 1, so a tap runs its
 * action directly.
 */
package com.bellanor.wallpaper

import android.content.ComponentName
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManagers
import app.core.AdConfig
import app.repository.PhotoRepository
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.FavoriteActivity
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {

    /**
     * The repository is resolved from the application's Koin container, the same one the
     * activity's code uses.
     */
    private val repo: PhotoRepository = RuntimeEnvironment.getApplication().get()

    @Before
    fun setUp() {
        // Banner from the FAN stand-in; with the click counter at 1 of 10 a tap runs its action at once.
        AdConfig.instance.networks = listOf("FAN")
        AdConfig.instance.pageInterval = 10
        AdManagers.pref.saveInt("page_clicked_counted", 1)
    }

    @Test
    fun showsNewestFirstAndTapOpensViewer() {
        val sea = Photo("nature-sea", "nature", "d", "sea.png", "sea-thumb.png")
        val neon = Photo("city-neon", "city", "d", "neon.gif", "neon.gif")
        // The second favourite is added after the first completes, so neon is the newer of the
        // two.
        offMain { repo.addFavorite(sea).andThen(repo.addFavorite(neon)).blockingAwait() }
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvPhoto)
        // The rows are bound asynchronously; waiting for position 1 ensures both holders exist.
        awaitMain { list.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txtEmpty).visibility)
        // The order neon then sea is newest first. Each click is checked against its own started
        // intent.
        for ((position, photo) in listOf(neon, sea).withIndex()) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass reads only the
            // intent its click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ComponentName(activity, PhotoViewActivity::class.java), intent.component)
            assertEquals(photo, intent.getParcelableExtra<Photo>("photo"))
            assertEquals(photo.album, intent.getStringExtra("album"))
        }
    }

    @Test
    fun noneShowsEmptyTextAndBackCloses() {
        val activity = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        val empty = activity.findViewById<View>(R.id.txtEmpty)
        // The empty text is shown asynchronously after the empty result arrives, hence the wait.
        awaitMain { empty.visibility == View.VISIBLE }
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvPhoto).adapter!!.itemCount)
        activity.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }
}
