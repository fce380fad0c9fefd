/*
 * Refreshes the assigned vehicle through the repository and returns that result unchanged. On
 * Success it also reports the vehicle's year and model, and both are passed as null when the
 * vehicle is absent. Failures are returned without reporting.
 */
package vehicle2

import analytics3.VehicleAnalyticsReporter
import app.bralenia.BraleNiaRepository
import app.bralenia.BraleNiaRepositoryImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.CurrentlyAssignedVehicle

class VehicleModelTracker(
    repository: BraleNiaRepositoryImpl,
    private val vehicleModelAmplitudeUseCase: VehicleAnalyticsReporter
) {
    private val repository: BraleNiaRepository = repository

    suspend fun trackVehicleModel(): ResultType<CurrentlyAssignedVehicle> = repository.refreshAssignedVehicle().also { getAssociatedVehicleResult ->
        if (getAssociatedVehicleResult is ResultType.Success) {
            // This cast throws if the Success data is not a CurrentlyAssignedVehicle.
            val currentlyAssignedVehicle = getAssociatedVehicleResult.data as CurrentlyAssignedVehicle
            vehicleModelAmplitudeUseCase.reportVehicleInfo(currentlyAssignedVehicle.vehicle?.year, currentlyAssignedVehicle.vehicle?.model)
        }
    }
}
