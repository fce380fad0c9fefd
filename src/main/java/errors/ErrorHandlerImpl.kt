package errors

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import events.SingleLiveEvent

/**
 * Passes each reported error code to the screen once, through [errors].
 */
open class ErrorHandlerImpl : ErrorHandler {
    val errors = SingleLiveEvent<ApiErrorCode>()

    override fun reportError(errorCode: ApiErrorCode) {
        errors.k(errorCode)
    }

    override fun authorizationErrors(): LiveData<ApiErrorCode> = errors
}
