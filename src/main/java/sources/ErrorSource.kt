package sources

import androidx.lifecycle.LiveData

/** Errors to show on the screen. */
interface ErrorSource {
    val errorLiveData: LiveData<Any?>
}
