package errordialog

import androidx.lifecycle.d0_2
import javax.inject.Inject

/** Holds whether the error dialog shows; dismissing it hides it. */
class ErrorDialogImpl @Inject constructor() : ErrorDialog {

    private val dialogEvents = d0_2<Boolean>()

    override fun dialogEvents(): d0_2<Boolean> = dialogEvents

    override fun dismissDialog() {
        dialogEvents.postValue(false)
    }
}
