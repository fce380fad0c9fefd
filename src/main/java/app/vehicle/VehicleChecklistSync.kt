package app.vehicle

import androidx.room.withTransaction
import app.database.ChecklistDaoDataSource
import app.vehicle.mapping.VehicleMapper as VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleChecklistSync(
    val checklistDaoDataSource: ChecklistDaoDataSource,
    val vehicleDetailsDao: ChecklistDaoDataSource,
    val vehicleDetailsMapper: VehicleDetailsMapper,
) {

    suspend fun saveChecklist(vehicle: Vehicle){
       // Checklists are cleared before mapping and outside the transaction, so if mapping or the
       // insert throws, they stay cleared.
       checklistDaoDataSource.clearChecklists()
        val vehicleDetailsEntity = VehicleDetailsMapper.toVehicleDetailsEntity(vehicle)

        // The mapped details are written inside a single database transaction.
        vehicleDetailsDao.database.withTransaction {
            vehicleDetailsDao.insertVehicleDetails(vehicleDetailsEntity)
        }
    }
}
