/*
 * Tests PhotoViewActivity on the four nature photos that BoardServer serves, opened through the
 * same intent extras the grid sends. The tests cover several behaviours. The favourite button
 * toggles with the stored favourites and follows swipes. Save writes the served bytes into
 * Pictures, and share sends a FileProvider URI through a chooser. Failed save, share or wallpaper
 * steps close the progress dialog without errors reaching RxJavaPlugins. A still image goes
 * through UCrop to WallpaperManager, while a gif is copied and offered as the live wallpaper.
 * Tapping a photo shows a full-screen dialog. Glide, the server and the Rx plugins are reset after
 * each test.
 */
package com.bellanor.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.core.AdConfig
import app.local.PrefsStore
import app.repository.PhotoRepository
import com.bellanor.stub.BoardServer
import com.bellanor.wallpaper.domain.Photo
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import com.bellanor.wallpaper.service.MaterialLiveWallpaperService
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhotoViewTest {

    private val context = RuntimeEnvironment.getApplication()
    private val repository = context.get<PhotoRepository>()
    // nature-forest.jpg, nature-rain.gif, nature-sand.jpg, nature-sea.png
    private lateinit var photos: List<Photo>

    @Before
    fun setUp() {
        // The server must be running before the photos are fetched below.
        startBoardServer()
        // A FAN banner stand-in; FAN never loaded, so each interstitial falls back to the action.
        AdConfig.instance.networks = listOf("FAN")
        // The fetch runs on an IO thread because the repository stores what it fetches.
        photos = repository.getPhoto("bellanor", "nature").subscribeOn(Schedulers.io()).blockingFirst()
    }

    @After
    fun tearDown() {
        // Glide.tearDown resets Glide's global instance so no state carries over into the next
        // test.
        Glide.tearDown()
        BoardServer.stop()
        // This undoes the error handler that the failure test installs.
        RxJavaPlugins.reset()
    }

    /**
     * The intent carries the same photo and album extras that the grid sends.
     */
    private fun open(index: Int): PhotoViewActivity {
        val intent = Intent(context, PhotoViewActivity::class.java)
            .putExtra("photo", photos[index]).putExtra("album", "nature")
        return Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get()
    }

    /** Also runs the save and share steps that are posted a second after their copy. */
    private fun awaitDelayed(done: () -> Boolean) = awaitMain {
        // Each check first advances the main looper clock by one second, so steps posted with a
        // delay get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        done()
    }

    /**
     * The path is relative to the working directory and points at the file the server sends.
     */
    private fun served(name: String) = File("stubs/server/data/bellanor/nature", name).readBytes()

    private fun isFavorite(photo: Photo) =
        repository.getFavoritesById(photo.photoId).subscribeOn(Schedulers.io()).blockingGet().isNotEmpty()

    @Test
    fun opensAtTappedPhotoTogglesFavouriteAndSwipeLoadsDetails() {
        // Making photos[1] a favourite before opening means the button should start selected.
        repository.addFavorite(photos[1]).subscribeOn(Schedulers.io()).blockingAwait()
        val activity = open(1)
        val button = activity.findViewById<View>(R.id.btnFavorite)
        awaitMain { activity.viewPager.adapter?.itemCount == 4 && button.isSelected }
        // The pager opens at the tapped photo's index.
        assertEquals(1, activity.viewPager.currentItem)

        // Each click must flip both the button state and the stored favourite.
        button.performClick()
        awaitMain { !button.isSelected }
        assertFalse(isFavorite(photos[1]))
        button.performClick()
        awaitMain { button.isSelected }
        assertTrue(isFavorite(photos[1]))

        // Moving to page 2 without animation updates activity.photo at once. photos[2] is not a
        // favourite, so the button clears.
        activity.viewPager.setCurrentItem(2, false)
        assertEquals(photos[2], activity.photo)
        awaitMain { !button.isSelected }
    }

    @Test
    fun saveWritesIntoPicturesAndShareOpensChooser() {
        val activity = open(0)
        activity.findViewById<View>(R.id.btnSave).performClick()
        val scan = shadowOf(context).broadcastIntents
        awaitDelayed { scan.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
        // The saved file is taken from the data URI of the last media-scan broadcast.
        val saved = File(scan.last().data!!.path!!)
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/Bellanor Wallpaper"), saved.parentFile)
        // The saved copy is byte-for-byte equal to the served file.
        assertTrue(served("nature-forest.jpg").contentEquals(saved.readBytes()))

        activity.findViewById<View>(R.id.btnShare).performClick()
        var chooser: Intent? = null
        awaitDelayed { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared URI uses the app's FileProvider authority. Its last path segment names the
        // copied file in filesDir.
        assertEquals("com.bellanor.wallpaper.fileprovider", uri.authority)
        assertTrue(served("nature-forest.jpg").contentEquals(File(activity.filesDir, uri.lastPathSegment!!).readBytes()))
        // After both actions, the progress dialog is dismissed.
        assertFalse(activity.progressLoadingDialog.isShowing)
    }

    @Test
    fun failedSaveShareOrWallpaperDismissesTheDialogWithoutCrashing() {
        val errors = mutableListOf<Throwable>()
        // Every error that reaches the global Rx handler is collected. The empty list asserted at
        // the end means no failure went unhandled.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // Files stand where the Pictures folder and the files directory go, so no copy is written.
        File(Environment.getExternalStorageDirectory(), "Pictures/Bellanor Wallpaper").apply { parentFile!!.mkdirs(); writeText("") }
        val activity = open(0)
        // The files directory is replaced by a plain file, so the share and wallpaper copies also
        // fail.
        activity.filesDir.apply { deleteRecursively(); writeText("") }
        for (button in listOf(R.id.btnSave, R.id.btnShare, R.id.btnWallpaper)) {
            activity.findViewById<View>(button).performClick()
            // The dialog shows synchronously on click, so it can be checked before waiting for it
            // to close.
            assertTrue(activity.progressLoadingDialog.isShowing)
            awaitMain { !activity.progressLoadingDialog.isShowing }
        }
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun stillImageGoesToCropperAndGifBecomesLiveWallpaper() {
        val still = open(0)
        // Photo 0 is a JPEG, so the wallpaper button opens the cropper.
        still.findViewById<View>(R.id.btnWallpaper).performClick()
        var crop: Intent? = null
        awaitMain { shadowOf(still).nextStartedActivity?.also { crop = it } != null }
        assertEquals(ComponentName(still, UCropActivity::class.java), crop!!.component)
        // The crop activity is only run through its lifecycle; its result is delivered by hand
        // below.
        Robolectric.buildActivity(UCropActivity::class.java, crop).setup()
        val wallpapers = WallpaperManager.getInstance(context)
        val before = wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        // A REQUEST_CROP result with RESULT_OK sets the system wallpaper, which shows as a new
        // wallpaper id.
        shadowOf(still).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, null)
        assertNotEquals(before, wallpapers.getWallpaperId(WallpaperManager.FLAG_SYSTEM))
        assertEquals(context.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast())

        val gif = open(1)
        // Photo 1 is the GIF, so the wallpaper button takes the live-wallpaper path instead of the
        // cropper.
        gif.findViewById<View>(R.id.btnWallpaper).performClick()
        var live: Intent? = null
        awaitMain { shadowOf(gif).nextStartedActivity?.also { live = it } != null }
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live!!.action)
        assertEquals(
            ComponentName(gif, MaterialLiveWallpaperService::class.java),
            live!!.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // The preference read here is the same "wallpaper_path" key that
        // MaterialLiveWallpaperService reads.
        val path = PrefsStore(context).sharedPreferences.getString("wallpaper_path", null)
        // The copy is named photo_temp.jpg even though it holds GIF bytes.
        assertEquals(File(gif.filesDir, "photo_temp.jpg").path, path)
        assertTrue(served("nature-rain.gif").contentEquals(File(path!!).readBytes()))
    }

    @Test
    fun tapOnPhotoShowsFullScreenViewerWithIt() {
        val activity = open(2)
        // "f2" is the tag that ViewPager2's FragmentStateAdapter gives the page at position 2
        // under default item ids.
        awaitMain { activity.supportFragmentManager.findFragmentByTag("f2")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
            .findViewById<View>(R.id.containerPhoto).performClick()
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's root content holds a pager whose first child must contain exactly one page
        // view.
        val pager = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals(1, (pager.getChildAt(0) as ViewGroup).childCount)
    }
}
