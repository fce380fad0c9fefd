package com.melbevan.weldevex.feature.settings.units.model

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit

/**
 * What the units screen asks its view model to do.
 */
sealed class UnitsEvent {
    data class SavePressure(val unit: PressureUnit) : UnitsEvent()
    data class SaveDistance(val unit: DistanceUnit) : UnitsEvent()
    data object NavigateBack : UnitsEvent()
    data class OnAuthorizationError(val error: ErrorState) : UnitsEvent()
}
