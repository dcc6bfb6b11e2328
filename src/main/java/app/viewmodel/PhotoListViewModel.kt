package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.repository.PhotoRepository
import app.state.PhotoState
import app.ui.base.BaseViewModel
import app.util.SchedulerProvider

class PhotoListViewModel(
    val repository: PhotoRepository,
    val scheduler: SchedulerProvider,
    private val username: String
) : BaseViewModel() {

    /**
     * LiveData keeps the last state, so a recreated view that observes again gets it once more.
     */
    val photoState = MutableLiveData<PhotoState>()

    /**
     * Reads the album from the local store when it holds any of its photos, else from the board
     * API of [username] (the repository stores what comes). Publishes one Success or an Error.
     */
    fun loadPhotos(album: String) {
        // Loading goes out first, so the spinner shows before either source answers.
        photoState.value = PhotoState.Loading
        disposables.add(
            repository.getPhotoCount(album)
                .flatMapObservable { count ->
                    if (count > 0) repository.searchPhotos(album).take(1).toObservable()
                    else repository.getPhoto(username, album)
                }
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ photoState.value = PhotoState.Success(it) },
                    { photoState.value = PhotoState.Error(it.message) })
        )
    }
}
