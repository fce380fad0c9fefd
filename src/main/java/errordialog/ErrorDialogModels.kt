package errordialog

/** The error dialogs under the names the existing-issues view model reads. */
object ErrorDialogModels {
    /** No connection. */
    val noConnection: ErrorDialogModel = ConnectivityErrorDialog
}
