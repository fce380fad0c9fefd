package handlers

import androidx.lifecycle.MutableLiveData

/**
 * Keeps whether the screen shows its loading indicator. Either call may come from a background
 * thread, so the value is posted.
 */
open class LoadingHandlerImpl : LoadingHandler {
    val isLoading = MutableLiveData(false)

    override fun showLoading() {
        isLoading.postValue(true)
    }

    override fun hideLoading() {
        isLoading.postValue(false)
    }
}
