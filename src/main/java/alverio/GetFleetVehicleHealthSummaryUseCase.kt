package alverio

import app.vehicle.health3.VehicleHealthRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

/**
 * The fleet's stored vehicle health summaries, read from Room through the repository.
 */
class GetFleetVehicleHealthSummaryUseCase(val repository: VehicleHealthRepository) {

    /** Every stored summary, category by category in declaration order. */
    suspend operator fun invoke(): ResultType<List<VehicleHealthSummary>> =
        ResultType.Success(VehicleHealthCategory.entries.flatMap { repository.getSummariesByHealthStatus(it) })
}
