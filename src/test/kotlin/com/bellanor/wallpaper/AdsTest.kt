/*
 * Robolectric tests of the interstitial gate that showInterstitialAd places before an action, and
 * of the FAN native row inserted into the photo grid. AdManagers and AdConfig are global, so setUp
 * resets them before each test: no MoPub manager, no AdMob interstitial or native ads, FAN loaded,
 * an empty network list and an interval of 1. The tap helper reports whether the action ran
 * synchronously. It then waits until the action has run exactly once more, so every tap ends in
 * the same state.
 */
package com.bellanor.wallpaper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManagers
import app.core.AdConfig
import app.local.PrefsStore
import app.state.PhotoState
import app.ui.base.BaseActivity
import app.util.callback.ActionCallback
import com.bellanor.wallpaper.presentation.main.FavoriteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * ran counts every action run across all taps in a test.
     */
    private var ran = 0
    private val action = object : ActionCallback {
        override fun onAction() {
            ran++
        }
    }

    @Before
    fun setUp() {
        // Only the FAN stand-in has ads ready; MoPub and AdMob have none loaded.
        AdManagers.mopubManager = null
        AdManagers.admobManager.interstitialAd = null
        AdManagers.admobManager.nativeAdsAllocated.clear()
        // After this call, FAN is the only network with anything loaded.
        AdManagers.fanManager.load(context)
        AdConfig.instance.run { networks = emptyList(); pageInterval = 1 }
    }

    private fun favorites() = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()

    /** Runs the action through the interstitial check; true when it ran at once, with no ad tried. */
    private fun BaseActivity.tap(): Boolean {
        // The count is taken before the call, so a synchronous run shows up as an increase right
        // after it.
        val before = ran
        showInterstitialAd(action)
        val atOnce = ran > before
        // When an ad was tried, the action runs later; waiting for it keeps the next tap from
        // overlapping this one.
        awaitMain { ran == before + 1 }
        return atOnce
    }

    @Test
    fun everyPageIntervalThCallTriesAnAdAndTheCountIsStored() {
        AdConfig.instance.run { networks = listOf("FAN"); pageInterval = 3 }
        val activity = favorites()
        // With an interval of 3, taps 1 and 4 try an ad and taps 2 and 3 run the action at once.
        // The shared preference then holds 4 clicks.
        assertEquals(listOf(false, true, true, false), List(4) { activity.tap() })
        assertEquals(4, PrefsStore(context).sharedPreferences.getInt("page_clicked_counted", 0))
    }

    @Test
    fun networkWithoutAdFallsBackToTheNextThenToTheAction() {
        // No ad configuration (the ads JSON failed): the screen opens and the action runs.
        val activity = favorites()
        // An empty network list lets the action run at once.
        assertTrue(activity.tap())
        AdConfig.instance.networks = listOf("MOPUB", "ADMOB", "FAN")
        // MoPub has no manager and AdMob no interstitial, so the gate moves on to FAN and tries
        // it.
        assertFalse(activity.tap())
        AdConfig.instance.networks = listOf("MOPUB", "ADMOB")
        // With neither network able to show an ad, the action runs at once.
        assertTrue(activity.tap())
    }

    @Test
    fun fanNativeAdFollowsAPageOfPhotosButNotAnEmptyPage() {
        AdConfig.instance.networks = listOf("MOPUB", "FAN")
        val fragment = hostGrid()
        // Waiting for the FAN native ad to load makes it available before photos are posted.
        awaitMain { AdManagers.fanManager.nativeAd?.isAdLoaded == true }
        // 45 photos give a first page of 20 photos, followed by one native ad row, 21 items in
        // all.
        fragment.postState(PhotoState.Success(testPhotos(45)))
        val grid = fragment.grid
        assertEquals(List(20) { R.layout.item_row_photo } + R.layout.layout_fan_native_container,
            List(grid.itemCount) { grid.getItemViewType(it) })
        // Page 3 is past the 45 photos and is empty, so no further ad row is added and the count
        // stays at 21.
        fragment.showPhotosWithAds(fragment.getPhotoPage(3))
        assertEquals(21, grid.itemCount)
        // A recycled holder bound again shows one ad row, not two.
        @Suppress("UNCHECKED_CAST") val rows = grid as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = rows.createViewHolder(fragment.rvPhoto, R.layout.layout_fan_native_container)
        // Binding position 20 twice on the same holder is how the grid reuses a recycled holder.
        repeat(2) { rows.bindViewHolder(holder, 20) }
        assertEquals(1, holder.itemView.findViewById<ViewGroup>(R.id.native_ad_container).childCount)
    }
}
