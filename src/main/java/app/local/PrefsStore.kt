/*
 * Writes integer values into one private preference file, logging each write when Timber has a
 * tree planted.
 */
package app.local

import android.content.Context
import android.content.SharedPreferences
import timber.log.Timber

class PrefsStore(private val context: Context) {
    val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context.getSharedPreferences("my_app", Context.MODE_PRIVATE)
    }

    fun saveInt(prefKey: String, value: Int) {
        if (Timber.treeCount() > 0) {
            Timber.d("save $value to $prefKey")
        }
        val editor = sharedPreferences.edit()
        editor.putInt(prefKey, value)
        // apply returns at once; the value is in memory now and reaches disk later.
        editor.apply()
    }
}
