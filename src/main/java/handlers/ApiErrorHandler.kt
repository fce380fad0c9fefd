package handlers

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the API errors a view model cannot handle itself, such as a rejected authorization.
 */
interface ApiErrorHandler {
    fun reportApiError(errorCode: ApiErrorCode)

    /** The reported API errors, each passed to the screen once. */
    fun apiErrorState(): LiveData<ApiErrorCode>
}
