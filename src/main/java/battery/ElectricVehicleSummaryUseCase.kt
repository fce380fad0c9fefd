package battery

import app.vehicle.health3.VehicleHealthRepository
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

/**
 * The battery details of the fleet's stored vehicles that carry a battery reading.
 */
class ElectricVehicleSummaryUseCase(val repository: VehicleHealthRepository) {

    /** Every stored vehicle with a battery entry, category by category in declaration order. */
    suspend operator fun invoke(): List<VehicleBatteryLevelDetails> =
        VehicleHealthCategory.entries
            .flatMap { repository.getSummariesByHealthStatus(it) }
            .filter { it.batteryRemaining != null }
            .map {
                VehicleBatteryLevelDetails(
                    vin = it.vin,
                    uuid = it.uuid,
                    name = it.name,
                    model = it.model,
                    modelYear = it.modelYear,
                    segmentId = it.segmentId,
                    batteryRemaining = it.batteryRemaining
                )
            }
}
