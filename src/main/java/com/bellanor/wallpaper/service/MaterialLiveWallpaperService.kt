/*
 * Live wallpaper that animates a gif with android.graphics.Movie on a loop tied to visibility.
 * When the wallpaper becomes visible, the engine rereads the saved path and draws a frame. Each
 * drawFrame call then reposts the same Runnable after FRAME_DELAY_MS for as long as visible stays
 * true. Hiding the wallpaper, destroying the surface or destroying the engine removes the pending
 * post. The engine's fields are touched only on the main thread: the decoded movie, the path it
 * came from, the visibility flag and startTime, which anchors the animation clock.
 */
package com.bellanor.wallpaper.service

import android.graphics.Color
import android.graphics.Movie
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.local.PrefsStore

/**
 * Live wallpaper that plays the gif saved under the preference "wallpaper_path", filling the
 * screen, while the wallpaper is visible.
 */
class MaterialLiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = GifEngine()

    inner class GifEngine : Engine() {
        // The handler is bound to the main looper, so every draw runs on the main thread together
        // with the lifecycle callbacks.
        private val handler = Handler(Looper.getMainLooper())
        // A single Runnable instance lets removeCallbacks find and drop the one that was posted.
        private val drawRunnable = Runnable { drawFrame() }
        // This is the path of the currently decoded movie; loadMovie compares against it to avoid
        // decoding the same file again.
        private var moviePath: String? = null
        private var movie: Movie? = null
        private var visible = false
        // A value of 0 means the clock is not yet started; the first frame drawn sets it.
        private var startTime = 0L

        override fun onVisibilityChanged(visible: Boolean) {
            this.visible = visible
            if (visible) {
                // The path is reread on every show, so a newly saved gif is picked up the next
                // time the wallpaper appears.
                loadMovie()
                drawFrame()
            } else {
                handler.removeCallbacks(drawRunnable)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // Clearing visible also stops a draw that is already running from posting the next
            // frame.
            visible = false
            handler.removeCallbacks(drawRunnable)
            super.onSurfaceDestroyed(holder)
        }

        override fun onDestroy() {
            handler.removeCallbacks(drawRunnable)
            super.onDestroy()
        }

        /**
         * Decodes the gif again only when the preference names another file.
         */
        private fun loadMovie() {
            // A null path leaves movie null, and drawFrame then draws nothing.
            val path = PrefsStore(applicationContext).sharedPreferences.getString("wallpaper_path", null)
            if (path != moviePath) {
                moviePath = path
                // If decoding fails, movie stays null and no frame is drawn.
                movie = path?.let { Movie.decodeFile(it) }
                // Resetting the clock makes a new gif start from its first frame.
                startTime = 0L
            }
        }

        private fun drawFrame() {
            // Removing first keeps at most one draw pending, even when a show arrives while a
            // frame is already queued.
            handler.removeCallbacks(drawRunnable)
            val gif = movie
            // Returning here does not reschedule, so the loop stays stopped until the next show.
            if (gif == null || gif.width() <= 0 || gif.height() <= 0) return
            // lockCanvas gives null when the surface is not ready; the loop stops in that case as
            // well.
            val canvas = surfaceHolder.lockCanvas() ?: return
            try {
                val now = SystemClock.uptimeMillis()
                if (startTime == 0L) startTime = now
                // A duration of 0 falls back to 1000, which keeps the modulo below from dividing
                // by zero.
                val duration = if (gif.duration() > 0) gif.duration() else 1000
                // For example, 2500 ms after start with a 1000 ms gif, the frame shown is the one
                // at 500 ms.
                gif.setTime(((now - startTime) % duration).toInt())
                // Scale to cover the screen, centred.
                val scale = maxOf(canvas.width / gif.width().toFloat(), canvas.height / gif.height().toFloat())
                canvas.drawColor(Color.BLACK)
                canvas.save()
                canvas.scale(scale, scale)
                // Offsets are in gif units before scaling. For the example above, x = (281.25 −
                // 500) / 2 ≈ −109.4, so the overflow is split evenly on both sides, and y = 0.
                gif.draw(canvas, (canvas.width / scale - gif.width()) / 2, (canvas.height / scale - gif.height()) / 2)
                canvas.restore()
            } finally {
                // The finally block posts the canvas even if drawing throws, so the surface is not
                // left locked.
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
            // At 40 ms per frame the loop runs at about 25 frames a second.
            if (visible) handler.postDelayed(drawRunnable, FRAME_DELAY_MS)
        }
    }

    companion object {
        private const val FRAME_DELAY_MS = 40L
    }
}
