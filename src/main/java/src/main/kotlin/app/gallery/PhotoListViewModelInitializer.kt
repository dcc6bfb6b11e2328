package app.gallery

import app.viewmodel.PhotoListViewModel
import g.q.j_2

class PhotoListViewModelInitializer(val owner: j_2) : () -> PhotoListViewModel {
  override fun invoke(): PhotoListViewModel {
    // Resolves the view model lazily for the owner passed in, here the fragment itself.
    return b.f.d.q.e.B(owner, PhotoListViewModel::class, null, null)
  }
}
