/*
 * Keeps the locally stored assigned vehicle in step with the server. fetchVehicleDetails turns the
 * first stored vehicle row into VehicleDetails, or into an error when none is stored.
 * refreshAssignedVehicle fetches and maps the current assignment and compares it with the stored
 * vehicle through hasVehicleChanged. Only on a change does it clear checklist data and write the
 * new vehicle in a Room transaction.
 */
package app.bralenia

import androidx.room.withTransaction
import app.database.ChecklistDaoDataSource
import app.map.MarkerSelectionHandler
import app.notify.RumEventMapper
import app.service.ServiceHolder
import app.vehicle.mapping.VehicleMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.CurrentlyAssignedVehicle
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall

class BraleNiaRepositoryImpl(
    private val braleNiaCheckNetworkDataSource: ServiceHolder,
    private val checklistDaoDataSource: ChecklistDaoDataSource,
    private val vehicleDetailsDao: ChecklistDaoDataSource,
    private val vehicleDetailsMapper: VehicleMapper,
    private val braleNiaCheckMapper: RumEventMapper
) : BraleNiaRepository {

    override suspend fun fetchVehicleDetails(): ResultType<VehicleDetails> {
        val vehicle =
            vehicleDetailsDao.getVehicleDetails().firstOrNull()?.let {
                val vehicleImage = VehicleImage(it.imageUrl, it.accessToken, it.applicationId)
                VehicleDetails(
                    it.registrationNumber,
                    it.vehicleId,
                    it.vehicleName,
                    it.vehicleModel,
                    it.vin,
                    it.vehicleYear,
                    it.vehicleChecklistCompleted,
                    it.unresolvedIssueCount,
                    vehicleImage,
                    null
                )
            }

        // An empty table yields GenericError wrapping a bare Exception, and hasVehicleChanged
        // treats that as a change.
        return vehicle?.let { ResultType.Success(it) }
            ?: ResultType.Error(ErrorState.GenericError(Exception()))
    }

    override suspend fun refreshAssignedVehicle(): ResultType<CurrentlyAssignedVehicle> {
        val result = safeApiCall { braleNiaCheckNetworkDataSource.fetchCurrentlyAssignedVehicle() }
        val currentAssignedVehicleResult = result.map { braleNiaCheckMapper.map(it) }
        if (currentAssignedVehicleResult is ResultType.Success) {
            val currentAssignedVehicle = currentAssignedVehicleResult.data
            if (hasVehicleChanged(currentAssignedVehicle)) {
                // Checklist data is cleared only on a change, so it persists across refreshes that
                // return the same vehicle.
                checklistDaoDataSource.clearData()
                val roomVehicleDetails = vehicleDetailsMapper.fromVehicle(currentAssignedVehicle.vehicle)
                val task = MarkerSelectionHandler(2, vehicleDetailsDao, roomVehicleDetails)
                // The write runs inside withTransaction on the database of vehicleDetailsDao,
                // which suspends until the transaction finishes.
                vehicleDetailsDao.database.withTransaction(task)
            }
        }
        // The result is returned unchanged on error too, so callers see network failures while the
        // stored data stays as it was.
        return currentAssignedVehicleResult
    }

    // No stored vehicle counts as a change.
    private suspend fun hasVehicleChanged(
        assignedVehicle: CurrentlyAssignedVehicle
    ): Boolean {
        val currentVehicle = fetchVehicleDetails()
        // A null assigned vehicle never counts as a change while one is stored; for example,
        // stored id 5 with assigned id 7 gives true, and stored id 5 with no assigned vehicle
        // gives false.
        return currentVehicle is ResultType.Error ||
                (currentVehicle is ResultType.Success &&
                        assignedVehicle.vehicle != null &&
                        currentVehicle.data.vehicleId != assignedVehicle.vehicle?.id)
    }
}
