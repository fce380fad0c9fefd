package vehicleunits

import app.database.TaskHost
import com.melbevan.weldevex.lib.model.driversettings.PressureUnit
import units.UnitsSource
import unitsdata.UnitsRepository

/** The units repository the view model factory builds: units come from the local settings copy. */
class VehicleUnitsRepository(
    private val unitsSource: UnitsSource,
    val fleetVehicleHealthRepository: TaskHost
) : UnitsRepository {
    override suspend fun getPressureUnit(): PressureUnit = unitsSource.getPressureUnit()
}
