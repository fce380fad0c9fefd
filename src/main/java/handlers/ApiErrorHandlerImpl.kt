package handlers

import androidx.lifecycle.LiveData
import autherror.AuthErrorReporter
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import errors.ErrorHandler
import events.SingleLiveEvent

/**
 * Passes each reported API error to the screen once, through [errors]. The view models that
 * report authorization errors ([AuthErrorReporter]) or hand error codes on ([ErrorHandler]) use it
 * under those names.
 */
open class ApiErrorHandlerImpl : ApiErrorHandler, AuthErrorReporter, ErrorHandler {
    val errors = SingleLiveEvent<ApiErrorCode>()

    override fun reportApiError(errorCode: ApiErrorCode) {
        errors.k(errorCode)
    }

    override fun apiErrorState(): LiveData<ApiErrorCode> = errors

    override fun onAuthorizationError(errorCode: ApiErrorCode) = reportApiError(errorCode)

    override fun authError(): LiveData<ApiErrorCode> = errors

    override fun reportError(errorCode: ApiErrorCode) = reportApiError(errorCode)

    override fun authorizationErrors(): LiveData<ApiErrorCode> = errors
}
