package errors

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the API errors a view model leaves to the screen, by their code.
 */
interface ErrorHandler {
    fun reportError(errorCode: ApiErrorCode)

    /** The reported codes (the authorization errors), each handed to the screen once. */
    fun authorizationErrors(): LiveData<ApiErrorCode>
}
