package app.util

import java.io.File

/**
 * Copies this file into [dir] under its own name, replacing any file there, and returns the copy.
 */
fun File.copyToDirectory(dir: File): File = copyTo(File(dir, name), overwrite = true)

/**
 * Copies this file to [dest], replacing it if it exists, and returns the copy.
 */
fun File.copyToFile(dest: File): File = copyTo(dest, overwrite = true)
