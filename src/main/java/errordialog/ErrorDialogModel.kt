package errordialog

/** The error dialogs a screen can show. */
sealed interface ErrorDialogModel

/** No connection: the dialog offers a retry. */
object ConnectivityErrorDialog : ErrorDialogModel

/** Any other error. */
object GeneralErrorDialog : ErrorDialogModel
