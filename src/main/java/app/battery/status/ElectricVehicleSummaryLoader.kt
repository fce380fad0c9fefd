package app.battery.status

import alverio.FleetVehicleHealthSummaryEntity
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.checklist.flow.DriverDataAdapter
import app.database.TaskHost
import app.room.dao.AdapterRegistry
import app.room.dao.VehicleQueryCallable
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.VehicleBatteryLevelDetails
import com.melbevan.weldevex.lib.model.vehiclehealth.FuelType

/**
 * The stored health summaries of the fleet's electric vehicles, with their remaining battery. The
 * delegate must be the health store whose first slot holds the summary DAO.
 */
suspend fun DriverDataAdapter.loadSummary(): List<VehicleBatteryLevelDetails> {
    val summaryDao = (delegate as TaskHost).first as AdapterRegistry
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM FleetVehicleHealthSummary WHERE fuelType = ?", 1,
    )
    query.bindString(1, FuelType.ELECTRIC.name)
    val signal = createCancellationSignal()
    // Mode 0 of the summary callable returns the list of matching rows.
    @Suppress("UNCHECKED_CAST")
    val entities = CoroutinesRoom.execute(
        summaryDao.adapters as RoomDatabase, false, signal, VehicleQueryCallable(summaryDao, query, 0),
    ) as List<FleetVehicleHealthSummaryEntity>
    return entities.map { entity ->
        VehicleBatteryLevelDetails(
            entity.vin,
            entity.uuid,
            entity.name,
            entity.model,
            entity.modelYear,
            entity.segmentId,
            entity.vehicleRangeLevelInfo,
        )
    }
}
