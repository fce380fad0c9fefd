package handlers

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the API errors a view model cannot handle itself, such as a rejected authorization.
 */
interface ApiErrorHandler {
    fun reportApiError(errorCode: ApiErrorCode)
}
