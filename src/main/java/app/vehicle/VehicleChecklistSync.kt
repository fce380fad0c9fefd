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
       checklistDaoDataSource.clearData()
        val vehicleDetailsEntity = vehicleDetailsMapper.fromVehicle(vehicle)

        // The mapped details are written inside a single database transaction.
        vehicleDetailsDao.database.withTransaction {
            vehicleDetailsDao.insertVehicleDetails(vehicleDetailsEntity)
        }
    }

    /**
     * Saves the new vehicle's checklist only when there was no previous vehicle or its id changed;
     * the same id again saves nothing.
     */
    suspend fun saveChecklist(previousVehicle: Vehicle?, newVehicle: Vehicle) {
        if (previousVehicle == null || previousVehicle.id != newVehicle.id) {
            saveChecklist(newVehicle)
        }
    }
}
