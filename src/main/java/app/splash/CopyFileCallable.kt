/*
 * Copies the given file into the activity's files directory with copyToDirectory and returns that
 * result as text.
 */
package app.splash

import app.util.copyToDirectory
import java.io.File
import java.util.concurrent.Callable

class CopyFileCallable(
    val outer: PhotoImageTarget,
    val file: File
) : Callable<String> {
    override fun call(): String =
        file.copyToDirectory(outer.activity.filesDir).toString()
}
