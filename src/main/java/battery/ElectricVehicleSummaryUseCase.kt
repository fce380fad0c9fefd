package battery

import app.battery.status.loadSummary
import app.checklist.flow.DriverDataAdapter
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails

/**
 * Gives the battery levels screen the fleet's electric vehicles; repository holds the fleet
 * vehicle health store as its delegate.
 */
class ElectricVehicleSummaryUseCase(val repository: DriverDataAdapter) {
    suspend operator fun invoke(): List<VehicleBatteryLevelDetails> = repository.loadSummary()
}
