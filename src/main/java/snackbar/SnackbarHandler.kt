package snackbar

import androidx.lifecycle.LiveData

/** Takes the snackbars a view model wants shown and hands them to the screen. */
interface SnackbarHandler {
    fun showSnackbar(message: SnackbarMessage)

    /** The snackbars to show, each passed to the screen once. */
    fun snackbarState(): LiveData<SnackbarMessage>
}
