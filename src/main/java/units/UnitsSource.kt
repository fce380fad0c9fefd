package units

import app.checklist.flow.DriverDataAdapter
import app.config4.ConfigProvider
import com.melbevan.weldevex.lib.model.driversettings.PressureUnit
import usersettings.getPelsaVoUnit

/** The units kept in the local copy of the driver's settings. */
class UnitsSource(
    val configProvider: ConfigProvider,
    private val unitSettings: DriverDataAdapter
) {
    fun getPressureUnit(): PressureUnit = unitSettings.getPelsaVoUnit()
}
