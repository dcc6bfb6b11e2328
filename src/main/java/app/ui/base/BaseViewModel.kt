/*
 * Base ViewModel holding a CompositeDisposable for its subscriptions; all of them are disposed
 * when the ViewModel is cleared.
 */
package app.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        if (Timber.treeCount() > 0) Timber.d("vm cleared")
        disposables.clear()
    }
}
