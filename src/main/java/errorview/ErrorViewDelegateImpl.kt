package errorview

import androidx.lifecycle.MutableLiveData

/**
 * Keeps the error the screen shows, or null when none. Either call may come from a background
 * thread, so the value is posted.
 */
open class ErrorViewDelegateImpl : ErrorViewDelegate {
    val error = MutableLiveData<ErrorModel?>(null)

    private var exception: Exception? = null

    override fun showError(error: ErrorModel, exception: Exception?) {
        this.exception = exception
        this.error.postValue(error)
    }

    override fun hideError() {
        error.postValue(null)
    }

    override fun lastException(): Exception? = exception
}
