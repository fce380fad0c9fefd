package unitsdata

import com.melbevan.weldevex.lib.model.driversettings.PressureUnit

/** The units screen's source of the driver's units. */
interface UnitsRepository {
    suspend fun getPressureUnit(): PressureUnit
}
