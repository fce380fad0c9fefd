package handlers

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import events.SingleLiveEvent

/**
 * Passes each reported API error to the screen once, through [apiErrors].
 */
open class ApiErrorHandlerImpl : ApiErrorHandler {
    val apiErrors = SingleLiveEvent<ApiErrorCode>()

    override fun reportApiError(errorCode: ApiErrorCode) {
        apiErrors.k(errorCode)
    }

    override fun apiErrorState(): LiveData<ApiErrorCode> = apiErrors
}
