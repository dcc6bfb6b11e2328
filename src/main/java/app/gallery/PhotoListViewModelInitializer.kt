/*
 * Builds the list fragment's view model on demand by asking Koin for one scoped to the given
 * owner.
 */
package app.gallery

import app.viewmodel.PhotoListViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PhotoListViewModelInitializer(val owner: ViewModelStoreOwner) : () -> PhotoListViewModel {
  override fun invoke(): PhotoListViewModel {
    return owner.getViewModel(PhotoListViewModel::class, null, null)
  }
}
