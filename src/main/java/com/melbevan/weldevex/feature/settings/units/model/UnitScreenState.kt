package com.melbevan.weldevex.feature.settings.units.model

import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit

/**
 * State for the units screen.
 *
 * @property pelsaVoUnit Tyre pressure unit.
 * @property distanceUnit The distance unit, or null if none is set.
 */
data class UnitScreenState(
    val pelsaVoUnit: PressureUnit,
    val distanceUnit: DistanceUnit?,
) {
    companion object {
        fun initial(): UnitScreenState = UnitScreenState(
            pelsaVoUnit = PressureUnit.PSI,
            distanceUnit = null,
        )
    }
}
