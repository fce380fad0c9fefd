package errorstates

import androidx.lifecycle.d0_2
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import javax.inject.Inject

/** Tells the screen, through [errorEvents], that an API error was handed on. */
class ErrorStatesImpl @Inject constructor() : ErrorStates {

    private val errorEvents = d0_2<Boolean>()

    override fun errorEvents(): d0_2<Boolean> = errorEvents

    override fun onApiError(errorCode: ApiErrorCode) {
        errorEvents.postValue(true)
    }
}
