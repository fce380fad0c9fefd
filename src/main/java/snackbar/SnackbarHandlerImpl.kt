package snackbar

import androidx.lifecycle.LiveData
import events.SingleLiveEvent

/** Passes each snackbar to the screen once, through [snackbars]. */
open class SnackbarHandlerImpl : SnackbarHandler {
    val snackbars = SingleLiveEvent<SnackbarMessage>()

    override fun showSnackbar(message: SnackbarMessage) {
        snackbars.k(message)
    }

    override fun snackbarState(): LiveData<SnackbarMessage> = snackbars
}
