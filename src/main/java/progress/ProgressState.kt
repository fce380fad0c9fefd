package progress

import androidx.lifecycle.LiveData

/** Whether the screen is busy loading. */
interface ProgressState {
    val progressLiveData: LiveData<Boolean>

    /** The loading state: the screen is busy. */
    fun showLoading()

    /** Back to the idle state: nothing loading. */
    fun resetState()
}
