package apierror

import errordialog.ErrorDialog

/** The API error dialog of a screen: whether it shows, and what its buttons do. */
interface ApiErrorDialogViewModel : ErrorDialog {

    fun onDialogDismissed()

    fun onDialogConfirmed()
}
