/*
 * Loads the fleet from the network, keeps a copy in the Room database and publishes each fetch
 * result to collectors. fetchVehicles calls the data source through the API response handler and
 * maps the response. It then stores a success on the IO dispatcher and emits the result, success
 * or error, to a replaying flow. storeVehicles blocks: it empties the vehicle table in one
 * transaction and inserts the new rows in a second, so it must run off the main thread.
 */
package vehicle

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.checklist.flow.DriverDataAdapter
import app.datasource.AppDataHelper
import app.datasource.FleetEntityInserter
import app.datasource.FleetQueryStatement
import app.datasource.VehicleEntity
import vehicle.FleetResponseMapping as ResponseMappingLambda
import app.vehicle3.VehicleDetailsMapper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import app.coroutine2.SuspendRunner
import network.result.ApiResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class VehicleRepository(
    val browseVehiclesDataSource: DriverDataAdapter,
    val mapper: VehicleDetailsMapper,
    val vehicleDao: AppDataHelper
) {

    /**
     * With replay = 1 only the newest result is kept, so a late collector sees the last fetch
     * rather than all of them.
     */
    private val fetchResults = MutableSharedFlow<ResultType<List<Vehicle>>>(replay = 1)
    private val listUpdates = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The result of each fetchVehicles call; a new collector first gets the latest one.
     */
    val vehicles: Flow<ResultType<List<Vehicle>>>
        get() = fetchResults

    /**
     * Emits when the fleet list has been changed elsewhere and should be loaded again.
     */
    val vehicleListUpdates: Flow<Unit>
        get() = listUpdates

    suspend fun fetchVehicles(): ResultType<List<Vehicle>> {
        val response = ApiResponseHandler.safeApiCall(SuspendRunner(browseVehiclesDataSource))
        val rest = response.map(ResponseMappingLambda(this, 15))
        if (rest is ResultType.Success) {
            // Room refuses the main thread, which view models call this from.
            withContext(Dispatchers.IO) { storeVehicles(rest) }
        }
        // The emit comes after storing, so a collector that reads the database on a success finds
        // the new rows; errors are emitted as well.
        fetchResults.emit(rest)
        return rest
    }

    /**
     * Fetches and stores the fleet, on Dispatchers.IO; any error but an authorization error gives
     * the stored fleet instead.
     */
    suspend fun getVehicles(): ResultType<List<Vehicle>> =
        withContext(Dispatchers.IO) { RefreshVehiclesFunction(this@VehicleRepository)() }

    fun storeVehicles(success: ResultType.Success<List<Vehicle>>) {
        // Clear the stored vehicles
        val database = vehicleDao.database as RoomDatabase
        // Room throws here when this is called inside a suspending transaction.
        database.assertNotSuspendingTransaction()
        val deleteAllStatement: SharedSQLiteStatement = vehicleDao.deleteAllStatement as FleetQueryStatement
        // The shared statement is released in the outer finally, so it goes back to Room even if
        // the delete or the transaction throws.
        val statement = deleteAllStatement.acquire()
        try {
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteAllStatement.release(statement)
        }

        // Copies each vehicle's fields into an entity in the same order, giving one entity per
        // vehicle.
        val vehicles: List<VehicleEntity> = success.data.map {
            arrayOf(
                {VehicleEntity(it.vin, it.id, it.name, it.model, it.year, it.segmentId, it.subscriptionType)}
            )[0]()
        }

        // Insert to db
        val insertDatabase = vehicleDao.database as RoomDatabase
        insertDatabase.assertNotSuspendingTransaction()
        // This transaction is separate from the delete: if insert throws, only the insert is
        // rolled back and the table stays empty.
        insertDatabase.beginTransaction()
        try {
            (vehicleDao.insertionAdapter as FleetEntityInserter).insert(vehicles)
            insertDatabase.setTransactionSuccessful()
        } finally {
            insertDatabase.endTransaction()
        }
    }
}
