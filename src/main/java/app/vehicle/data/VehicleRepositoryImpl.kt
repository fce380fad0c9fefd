/*
 * Posts a BraleNia association to the network and, on success, caches the returned vehicle
 * locally. fetchAndStoreVehicle sends the association with the current time-zone offset and maps
 * the response's vehicle through VehicleDetailsMapper. It then clears the checklist source and
 * runs a MarkerSelectionHandler built from the new entity inside a Room transaction, returning the
 * mapped result unchanged.
 */
package app.vehicle.data

import androidx.room.withTransaction
import app.checklist.flow.DriverDataAdapter
import app.database.ChecklistDaoDataSource
import app.map.MarkerSelectionHandler
import app.model.entities.VehicleDetailsEntity
import app.notify.NotificationHelper
import app.vehicle.association.BraleNiaUpdate
import app.vehicle.mapping.VehicleMapper
import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.association.BraleNia
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import network.result.ApiResponseHandler

class VehicleRepositoryImpl(
    private val networkDataSource: DriverDataAdapter,
    private val checklistDaoDataSource: ChecklistDaoDataSource,
    private val vehicleDetailsDao: ChecklistDaoDataSource,
    private val vehicleDetailsMapper: VehicleMapper,
    private val vehicleMapper: VehicleDetailsMapper,
    private val timeOffset: NotificationHelper
) : RepositoryGateway {
    override suspend fun fetchAndStoreVehicle(association: BraleNia): ResultType<VehicleDetails> {
        // The offset is read once per call, so each post carries the zone in effect at that
        // moment.
        val offset = NotificationHelper.currentTimeZoneOffset(timeOffset)
        // safeApiCall receives the bound post and yields a ResultType; map turns it into the
        // vehicle's details, and also runs the caching step without altering what is returned.
        return ApiResponseHandler.safeApiCall(
            BraleNiaUpdate(networkDataSource, offset, association)::post
        ).map { vehicleMapper.map(it.vehicle) }.also { result ->
            if (result is ResultType.Success) {
                // This runs only in the Success branch, so a failed call never reaches clearData.
                checklistDaoDataSource.clearData()
                // Missing vehicle details are stored as empty values
                val data = result.data as VehicleDetails?
                val entity = VehicleDetailsEntity(
                    data?.vehicleId ?: "",
                    data?.registrationNumber ?: "",
                    data?.vin ?: "",
                    data?.vehicleName ?: "",
                    data?.vehicleModel ?: "",
                    data?.vehicleYear ?: "",
                    data?.vehicleChecklistCompleted ?: false,
                    data?.unresolvedIssueCount ?: 0,
                    data?.vehicleImage?.url ?: "",
                    data?.vehicleImage?.accessToken ?: "",
                    data?.vehicleImage?.applicationId ?: ""
                )
                vehicleDetailsDao.database.withTransaction(MarkerSelectionHandler(2, vehicleDetailsDao, entity))
            }
        }
    }
}
