/*
 * Click handler that dismisses the given dialog and then finishes the home activity.
 */
package app.splash

import android.app.Dialog
import android.view.View
import com.bellanor.wallpaper.presentation.main.HomeActivity

class DialogDismissListener(val activity: HomeActivity, val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.finish()
    }
}
