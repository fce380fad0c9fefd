package errordialog

import androidx.lifecycle.LiveData

/** The error dialog a screen shows, handed to a delegate. */
interface ErrorDialogHandler {
    fun setModel(model: ErrorDialogModel, message: String?)

    fun currentModel(): ErrorDialogModel?

    fun dismissDialog()

    /** The dialog shown, or null when none is. */
    fun errorState(): LiveData<ErrorDialogModel?>
}
