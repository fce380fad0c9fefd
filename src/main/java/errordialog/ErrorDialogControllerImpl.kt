package errordialog

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

/** Keeps the error dialog shown by [logout] until [onBack] closes it. */
open class ErrorDialogControllerImpl @Inject constructor() : ErrorDialogController {

    val errorModel = MutableLiveData<ErrorDialogModel?>()

    var confirmAction: (() -> Unit)? = null

    override fun getErrorModel(): ErrorDialogModel? = errorModel.value

    override fun onBack() {
        confirmAction = null
        errorModel.value = null
    }

    override fun logout(model: ErrorDialogModel, action: (() -> Unit)?) {
        confirmAction = action
        errorModel.postValue(model)
    }
}
