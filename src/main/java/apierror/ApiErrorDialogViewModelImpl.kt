package apierror

import errordialog.ErrorDialog
import errordialog.ErrorDialogImpl
import javax.inject.Inject

/** Either button of the API error dialog closes it. */
class ApiErrorDialogViewModelImpl @Inject constructor() :
    ApiErrorDialogViewModel, ErrorDialog by ErrorDialogImpl() {

    override fun onDialogDismissed() {
        dismissDialog()
    }

    override fun onDialogConfirmed() {
        dismissDialog()
    }
}
