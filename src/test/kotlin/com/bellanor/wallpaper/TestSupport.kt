package com.bellanor.wallpaper

import android.net.Uri
import android.os.Looper
import com.bellanor.stub.BoardServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [done] holds; the app's Rx work runs on real io threads. */
fun awaitMain(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Rx results come back from real io threads as posts to the main looper, so the looper
        // must be drained on every pass.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // After timeoutMs (10 s by default) the test fails instead of hanging.
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** The board API stand-in, on the port of the API base URL in res/values/settings.xml. */
fun startBoardServer() {
    val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
    // Stopping first frees the port if an earlier run left a server up.
    BoardServer.stop()
    BoardServer.start(File("stubs/server/data"), Uri.parse(url).port)
}
