package state

import androidx.lifecycle.MutableLiveData

/** Keeps whether the screen is loading; either call may come from a background thread. */
open class StateHandlerImpl : StateHandler {
    val isLoading = MutableLiveData(false)

    override fun startLoading() {
        isLoading.postValue(true)
    }

    override fun clearState() {
        isLoading.postValue(false)
    }
}
