package app.vehicle.errors

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * The vehicle screens' error mapper, as their view models take it (see mapErrorState).
 */
class ErrorStateMapper {
    fun map(errorState: ErrorState, logout: () -> Unit): ErrorState = mapErrorState(errorState, logout)
}
