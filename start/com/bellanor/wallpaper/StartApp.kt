package com.bellanor.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.gallery.PhotoListFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of a run here, with Robolectric as the device: it starts the manifest's
 * launcher activity in the real application, opens the screen that it starts, and prints what
 * the home screen shows. The board API stand-in must be running (see README).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun <T> waitFor(what: () -> T?): T {
        // 1500 polls of 20 ms give the 30 s in the error text.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from waitFor itself as soon as a value appears, since repeat is inline.
            what()?.let { return it }
            Thread.sleep(20)
        }
        error("the app did not get there in 30 s")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        println("screen: ${intent.component!!.shortClassName}")
        // The class comes from the intent, so whichever screen the splash starts is the one
        // opened.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // This is the manifest's launcher activity; the !! fails the run if there is none.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash's first started activity is taken as the home screen.
        val home = open(waitFor { shadowOf(splash).nextStartedActivity }) as FragmentActivity
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        println("tabs: " + (0 until tabs.tabCount).joinToString { tabs.getTabAt(it)!!.text!! })
        val first = tabs.getTabAt(0)!!.text.toString()
        val grid = waitFor {
            // Waits until the first tab's grid has loaded photos, not just until its fragment
            // exists.
            home.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>()
                .firstOrNull { it.album == first && it.photos.isNotEmpty() }
        }
        val cells = grid.requireView().findViewById<RecyclerView>(R.id.rvPhoto).adapter!!.itemCount
        println("grid of $first: $cells cells")
        grid.getPhotoPage(0).forEach { println("  ${it.photoId}  ${it.thumbnailUrl}") }
    }
}
