package errordialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Keeps the error dialog shown and its message; the calls may come from a background thread. */
open class ErrorDialogHandlerImpl : ErrorDialogHandler {
    private val model = MutableLiveData<ErrorDialogModel?>(null)
    var message: String? = null

    override fun setModel(model: ErrorDialogModel, message: String?) {
        this.message = message
        this.model.postValue(model)
    }

    override fun currentModel(): ErrorDialogModel? = model.value

    override fun dismissDialog() {
        message = null
        model.postValue(null)
    }

    override fun errorState(): LiveData<ErrorDialogModel?> = model
}
