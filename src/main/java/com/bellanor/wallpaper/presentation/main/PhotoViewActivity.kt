/*
 * Shows a tapped photo among its album's stored photos and acts on whichever photo is current.
 * onCreate reads the photo and album from the intent, queries the favourite flag, and reads the
 * album once from the repository before building the pager; photo and isFavorite hold the state
 * the buttons act on. Save, share and wallpaper each open a progress dialog and download the image
 * file through Glide into a target, which moves the file work to the io scheduler and takes
 * results on the main thread. All subscriptions, including those of the nested targets, go into
 * disposables, which onDestroy clears.
 */
package com.bellanor.wallpaper.presentation.main

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.gallery.PhotoViewFragment
import app.local.PrefsStore
import app.repository.PhotoRepository
import app.splash.PhotoImageTarget
import app.splash.PhotoPageChangeListener
import app.splash.SaveErrorConsumer
import app.splash.SaveImageCallable
import app.splash.SaveResultConsumer
import app.splash.TempFileCallable
import app.splash.WallpaperErrorConsumer
import app.splash.WallpaperSetter
import app.ui.base.BaseActivity
import com.bellanor.wallpaper.R
import com.bellanor.wallpaper.domain.Photo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.yalantis.ucrop.UCrop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * The album's photos one a page, starting at the tapped one, with favourite, save, share and
 * set-as-wallpaper buttons.
 */
class PhotoViewActivity : BaseActivity() {

    /**
     * Resolved from Koin on first use.
     */
    val repository: PhotoRepository by inject()
    val preferencesService: Lazy<PrefsStore> = inject()
    /**
     * Shared with the nested targets, which add their own work here.
     */
    val disposables = CompositeDisposable()
    /**
     * Backs PhotoPagerAdapter and stays empty until showPhotos runs, so the pager starts with no
     * pages.
     */
    var photos: List<Photo> = emptyList()
    /**
     * Null when the intent carries no photo; every button handler then returns early.
     */
    var photo: Photo? = null
    /**
     * Set only by loadPhotoDetails, from the database answer.
     */
    var isFavorite = false
    lateinit var viewPager: ViewPager2

    /**
     * A failed download leaves nothing to save, share or set, so the progress dialog goes.
     */
    val dismissOnFailure = object : RequestListener<File> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            dismissProgressDialog()
            // Returning false lets Glide still pass the failure on to the target.
            return false
        }

        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean) = false
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        photo = intent.getParcelableExtra("photo")
        // The album extra wins, then the photo's own album, then an empty string.
        val album = intent.getStringExtra("album") ?: photo?.album.orEmpty()
        viewPager = findViewById(R.id.viewPager)
        findViewById<View>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.btnFavorite).setOnClickListener { toggleFavorite() }
        findViewById<View>(R.id.btnSave).setOnClickListener { savePhoto() }
        findViewById<View>(R.id.btnShare).setOnClickListener { sharePhoto() }
        findViewById<View>(R.id.btnWallpaper).setOnClickListener(SetWallpaperListener(this))
        photo?.let { loadPhotoDetails(it.photoId) }
        // first(emptyList()) keeps only the first emission, so later table changes do not rebuild
        // the pager; an album with no rows yields an empty list.
        disposables.add(
            repository.searchPhotos(album).first(emptyList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPhotos(it) }, { Timber.e(it) })
        )
    }

    /**
     * Pages through [list], starting at the tapped photo; a photo not in the list (say, a favourite
     * whose album is not stored) gets a page of its own.
     */
    private fun showPhotos(list: List<Photo>) {
        val current = photo
        // Example: a tapped id b with stored ids a, b and c pages through all three; with only a
        // and c stored, the pager holds just b.
        photos = if (current == null || list.any { it.photoId == current.photoId }) list else listOf(current)
        viewPager.adapter = PhotoPagerAdapter(this)
        // indexOfFirst gives -1 when no id matches, and coerceAtLeast turns that into page 0;
        // false jumps to the page without animation.
        viewPager.setCurrentItem(photos.indexOfFirst { it.photoId == current?.photoId }.coerceAtLeast(0), false)
        // Registered after the adapter is set, once per showPhotos call.
        viewPager.registerOnPageChangeCallback(PhotoPageChangeListener(this))
    }

    /**
     * Looks the photo up among the favourites and shows the answer on the favourite button.
     */
    fun loadPhotoDetails(id: String) {
        disposables.add(
            repository.getFavoritesById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // An answer for a page already swiped away is dropped.
                    if (photo?.photoId == id) {
                        // Any matching row, even a duplicate, counts as a favourite.
                        isFavorite = it.isNotEmpty()
                        findViewById<View>(R.id.btnFavorite).isSelected = isFavorite
                    }
                }, { Timber.e(it) })
        )
    }

    private fun toggleFavorite() {
        val current = photo ?: return
        // The choice follows the last loaded flag, and after the change the flag is read back from
        // the database rather than flipped locally.
        val change = if (isFavorite) repository.removeFavorite(current) else repository.addFavorite(current)
        disposables.add(
            change.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadPhotoDetails(current.photoId) }, { Timber.e(it) })
        )
    }

    private fun savePhoto() {
        val current = photo ?: return
        showProgressDialog(getString(R.string.saving_photo))
        // asFile hands the target a downloaded File; on failure, dismissOnFailure closes the
        // dialog.
        Glide.with(this).asFile().load(current.imageUrl).listener(dismissOnFailure).into(SavePhotoTarget(this))
    }

    private fun sharePhoto() {
        val current = photo ?: return
        showProgressDialog(getString(R.string.preparing_share))
        // Same download path as save, ending in PhotoImageTarget.
        Glide.with(this).asFile().load(current.imageUrl).listener(dismissOnFailure).into(PhotoImageTarget(this))
    }

    /**
     * The cropper's result, written to photo_temp.jpg, becomes the wallpaper.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled crop leave the wallpaper unchanged.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            try {
                // use closes the stream even when setStream throws.
                FileInputStream(File(filesDir, "photo_temp.jpg")).use {
                    WallpaperManager.getInstance(applicationContext).setStream(it)
                }
                Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    override fun onDestroy() {
        // Disposes pending work before the activity goes, so no callback touches its views
        // afterwards.
        disposables.clear()
        super.onDestroy()
    }

    class PhotoPagerAdapter(private val activity: PhotoViewActivity) : FragmentStateAdapter(activity) {
        /**
         * Read on each call, so it follows the current photos list.
         */
        override fun getItemCount(): Int = activity.photos.size

        override fun createFragment(position: Int): Fragment {
            val page = PhotoViewFragment()
            // The photo travels as a Parcelable argument so a recreated page keeps it.
            page.arguments = Bundle().apply { putParcelable("photo", activity.photos[position]) }
            return page
        }
    }

    /**
     * Downloads the photo for the save button and copies it into Pictures off the main thread.
     */
    class SavePhotoTarget(val activity: PhotoViewActivity) : CustomTarget<File>() {
        /**
         * Glide delivers the file on the main thread, so the copy runs on io; doOnError closes the
         * dialog before SaveErrorConsumer sees the error.
         */
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            activity.disposables.add(
                Observable.fromCallable(SaveImageCallable(this, resource))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { activity.dismissProgressDialog() }
                    .subscribe(SaveResultConsumer(this), SaveErrorConsumer)
            )
        }

        /**
         * Nothing is held from the resource, so there is nothing to release.
         */
        override fun onLoadCleared(placeholder: Drawable?) = Unit
    }

    /**
     * Downloads the photo and hands it on: a gif becomes the live wallpaper, any other image
     * goes to the cropper.
     */
    class SetWallpaperListener(val activity: PhotoViewActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without a current photo, no dialog opens and nothing downloads.
            val current = activity.photo ?: return
            activity.showProgressDialog(activity.getString(R.string.setting_wallpaper))
            Glide.with(activity).asFile().load(current.imageUrl)
                .listener(activity.dismissOnFailure)
                .into(WallpaperFileTarget(this))
        }

        class WallpaperFileTarget(val outer: SetWallpaperListener) : CustomTarget<File>() {
            /**
             * doFinally closes the dialog after success, error or disposal, unlike the save path,
             * which closes it here only on error.
             */
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                outer.activity.disposables.add(
                    Observable.fromCallable(TempFileCallable(this, resource))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { outer.activity.dismissProgressDialog() }
                        .subscribe(WallpaperSetter(this), WallpaperErrorConsumer)
                )
            }

            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
    }
}
