package autherror

import androidx.lifecycle.LiveData
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/**
 * Takes the authorization errors a view model runs into, by their code.
 */
interface AuthErrorReporter {
    fun onAuthorizationError(errorCode: ApiErrorCode)

    /** The reported authorization errors, each passed to the screen once. */
    fun authError(): LiveData<ApiErrorCode>
}
