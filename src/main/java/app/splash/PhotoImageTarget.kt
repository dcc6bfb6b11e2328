/*
 * Glide target that receives a downloaded image file and shares it. The file is copied into the
 * files directory off the main thread. ShareResultConsumer then schedules the share step, and
 * errors close the progress dialog and are logged.
 */
package app.splash

import android.graphics.drawable.Drawable
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PhotoImageTarget(val activity: PhotoViewActivity) : CustomTarget<File>() {
    override fun onLoadCleared(placeholder: Drawable?) = Unit
    override fun onResourceReady(
        resource: File,
        transition: Transition<in File>?
    ) {
        // subscribeOn acts on the source wherever it sits in the chain, so the copy runs on the IO
        // scheduler while results arrive on the main thread; the subscription is cleared along
        // with the activity's disposables.
        activity.disposables.add(
            Observable
                .fromCallable(CopyFileCallable(this, resource))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError { activity.dismissProgressDialog() }
                .subscribe(ShareResultConsumer(this), ShareErrorConsumer)
        )
    }

}
