package errordialog

/** The error dialog a screen shows before the user is logged out, and its dismissal. */
interface ErrorDialogController {
    /** The error dialog now shown, or null when none is. */
    fun getErrorModel(): ErrorDialogModel?

    /** Closes the error dialog now shown. */
    fun onBack()

    /** Logs the user out, showing [model]; [action] runs when the dialog is confirmed, if given. */
    fun logout(model: ErrorDialogModel, action: (() -> Unit)?)
}
