package errors

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the API errors a view model leaves to the screen, by their code.
 */
interface ErrorHandler {
    fun reportError(errorCode: ApiErrorCode)
}
