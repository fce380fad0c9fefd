package errorstates

import androidx.lifecycle.d0_2
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode

/** The API errors a screen hands on, such as a rejected authorization. */
interface ErrorStates {

    fun errorEvents(): d0_2<Boolean>

    fun onApiError(errorCode: ApiErrorCode)
}
