package app.map

import app.database.ChecklistDaoDataSource
import app.model.entities.VehicleDetailsEntity

/**
 * The block a vehicle details write runs inside a Room transaction: inserts entity through dao.
 */
class MarkerSelectionHandler(
    kind: Int,
    private val dao: ChecklistDaoDataSource,
    private val entity: VehicleDetailsEntity
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.insertVehicleDetails(entity)
    }
}
