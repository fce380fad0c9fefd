package autherror

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the authorization errors a view model runs into, by their code.
 */
interface AuthErrorReporter {
    fun onAuthorizationError(errorCode: ApiErrorCode)
}
