package errormapping

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import javax.inject.Inject

/** Turns the failure of a request into the error state the screen handles. */
class ErrorStateMapper @Inject constructor() {

    fun map(throwable: Throwable): ErrorState = when (throwable) {
        is ErrorStateException -> throwable.errorState
        is Exception -> ErrorState.GenericError(throwable)
        else -> ErrorState.GenericError(Exception(throwable))
    }
}
