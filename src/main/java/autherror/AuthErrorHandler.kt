package autherror

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import events.SingleLiveEvent

/**
 * Passes each reported authorization error to the screen once, through [authErrors].
 */
open class AuthErrorHandler : AuthErrorReporter {
    val authErrors = SingleLiveEvent<ApiErrorCode>()

    override fun onAuthorizationError(errorCode: ApiErrorCode) {
        authErrors.k(errorCode)
    }

    override fun authError(): LiveData<ApiErrorCode> = authErrors
}
