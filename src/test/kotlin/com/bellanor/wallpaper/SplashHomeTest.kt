/*
 * Tests two screens with Robolectric. For SplashActivity, each test injects a FakeAppUpdateManager
 * through a Koin override before building the activity. Update not available, a failed check, a
 * flow that cannot start and a cancelled flow must each end with HomeActivity started and the
 * splash finishing. For HomeActivity, the tests cover the album tabs, the menu entry to
 * favourites, the exit dialog on back, and a grid tap that opens the viewer with the photo and
 * album.
 */
package com.bellanor.wallpaper

import android.app.Activity
import android.content.ComponentName
import android.view.View
import app.core.AdConfig
import app.gallery.PhotoListFragment
import com.bellanor.stub.BoardServer
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.FavoriteActivity
import com.bellanor.wallpaper.presentation.main.HomeActivity
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import com.bellanor.wallpaper.presentation.main.SplashActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.tasks.Task
import com.google.android.play.core.tasks.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class SplashHomeTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startBoardServer()

    @After
    fun tearDown() = BoardServer.stop()

    private fun startSplash(manager: AppUpdateManager): SplashActivity {
        // The override is loaded before the activity is built, so the lazy inject in
        // SplashActivity resolves to this manager.
        loadKoinModules(module(override = true) { single { manager } })
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    /**
     * The wait passes only once an intent has started, and that intent is checked to target
     * HomeActivity with the splash finishing.
     */
    private fun awaitHome(splash: SplashActivity) = awaitMain {
        shadowOf(splash).nextStartedActivity?.also {
            assertEquals(ComponentName(splash, HomeActivity::class.java), it.component)
            assertTrue(splash.isFinishing)
        } != null
    }

    @Test
    fun noUpdateOpensHome() = awaitHome(startSplash(FakeAppUpdateManager(context).apply { setUpdateNotAvailable() }))

    @Test
    fun failedCheckOpensHome() = awaitHome(startSplash(object : FakeAppUpdateManager(context) {
        // The override returns Tasks.b given an IllegalStateException in place of the fake's
        // update info.
        override fun getAppUpdateInfo(): Task<AppUpdateInfo> = Tasks.b(IllegalStateException("no Play Store"))
    }))

    @Test
    fun updateFlowThatCannotStartOpensHome() = awaitHome(startSplash(object : FakeAppUpdateManager(context) {
        // The fake offers an update with version code 2.
        init { setUpdateAvailable(2) }
        // Returning false makes starting the flow fail even though an update is available.
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int) = false
    }))

    @Test
    fun availableUpdateStartsImmediateFlowAndCancelGoesHome() {
        val fake = FakeAppUpdateManager(context).apply { setUpdateAvailable(2) }
        val splash = startSplash(fake)
        // While the immediate flow is showing, the splash must stay open.
        awaitMain { fake.isImmediateFlowVisible }
        assertFalse(splash.isFinishing)
        // A cancelled result carrying updateRequestCode sends onActivityResult to navigateNext.
        shadowOf(splash).callOnActivityResult(splash.updateRequestCode, Activity.RESULT_CANCELED, null)
        awaitHome(splash)
    }

    @Test
    fun homeShowsAlbumTabsMenuAndExitDialog() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<TabLayout>(R.id.tabs)
        // Tab titles are expected in this exact order.
        assertEquals(listOf("nature", "city", "abstract"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        home.findViewById<View>(R.id.btnMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Menu item 0 is expected to open FavoriteActivity.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        assertEquals(ComponentName(home, FavoriteActivity::class.java), shadowOf(home).nextStartedActivity.component)

        // Back shows the exit dialog instead of finishing at once.
        home.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The exit button both closes the dialog and finishes the activity.
        dialog.findViewById<View>(R.id.btnExit).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(home.isFinishing)
    }

    @Test
    fun tapOnGridPhotoOpensViewerWithPhotoAndAlbum() {
        // With no ad networks, position 0 is a photo row rather than an ad row.
        AdConfig.instance.networks = emptyList()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var grid: PhotoListFragment? = null
        awaitMain {
            // "f0" is the first tab's fragment; the wait needs its photos loaded and the first row
            // bound.
            grid = home.supportFragmentManager.findFragmentByTag("f0") as PhotoListFragment?
            grid?.photos?.isNotEmpty() == true && grid!!.rvPhoto.findViewHolderForAdapterPosition(0) != null
        }
        grid!!.rvPhoto.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ComponentName(home, PhotoViewActivity::class.java), intent.component)
        assertEquals(grid!!.photos[0], intent.getParcelableExtra<Photo>("photo"))
        // The album extra comes from the first tab, "nature".
        assertEquals("nature", intent.getStringExtra("album"))
    }
}
