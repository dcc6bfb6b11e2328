/*
 * Click listener that opens the home activity's menu through HomeActivity.showMenu.
 */
package app.splash

import android.view.View
import com.bellanor.wallpaper.presentation.main.HomeActivity

class HomeClickListener(val activity: HomeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        HomeActivity.showMenu(activity)
    }
}
