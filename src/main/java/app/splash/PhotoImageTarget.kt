package app.splash

import android.graphics.drawable.Drawable
import com.bellanor.wallpaper.presentation.main.PhotoViewActivity
import java.io.File

/**
 * Once the image file is ready, it is copied off the main thread and then shared.
 */
class PhotoImageTarget(val activity: PhotoViewActivity) : b.d.a.p.h.c<File>() {
    override fun g(placeholder: Drawable?) = Unit
    override fun b(
        resource: File,
        transition: b.d.a.p.i.b_2<in File>?
    ) {
        // The subscription is added to the activity's disposables, so clearing it cancels the
        // copy.
        activity.disposables.b(
            i.a.k_2
                .a(CopyFileCallable(this, resource))
                .b(i.a.q.a.a.a())
                .f(i.a.u.a.b)
                .c(ShareResultConsumer(this), ShareErrorConsumer)
        )
    }

}
