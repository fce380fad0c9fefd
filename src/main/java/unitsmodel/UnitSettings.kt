package unitsmodel

import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.driversettings.PressureUnit

/** The units the units screen shows; the distance unit is null where it is not loaded. */
data class UnitSettings(
    val pressureUnit: PressureUnit,
    val distanceUnit: DistanceUnit?
)
