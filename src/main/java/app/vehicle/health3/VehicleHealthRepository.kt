/*
 * Reads vehicle health summaries and their issues through two Room DAOs pulled from dataSource,
 * running hand-built parameterized SQL with CoroutinesRoom.execute and mapping the entities into
 * model objects. Summary reads nest issue reads. Summaries found by health status get only the
 * issues whose severity equals that status. A summary found by vin gets all of the vehicle's
 * issues. Each call acquires its own query, binds its arguments and creates its own cancellation
 * signal.
 */
package app.vehicle.health3

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.TaskHost
import app.room.dao.BatchUploader as FleetVehicleHealthIssueDao
import app.room.dao.AdapterRegistry as FleetVehicleHealthSummaryDao
import app.room.dao.IssueListQuery
import app.room.dao.VehicleQueryCallable
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import alverio.FleetVehicleHealthIssueEntity
import alverio.FleetVehicleHealthSummaryEntity

/**
 * Reads vehicle health from Room.
 */
class VehicleHealthRepository(
    private val dataSource: TaskHost,
) {

    suspend fun getSummariesByHealthStatus(
        category: VehicleHealthCategory,
    ): List<VehicleHealthSummary> {
        // The cast assumes dataSource.first holds the summary DAO. Any other type throws
        // ClassCastException before a query is built.
        val summaryDao = dataSource.first as FleetVehicleHealthSummaryDao
        // The argument count passed to acquire must equal the number of placeholders, and binding
        // indexes start at 1.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM FleetVehicleHealthSummary WHERE healthStatus = ?", 1,
        )
        // Binds the enum constant's name, so a row matches only when healthStatus stores exactly
        // that name text.
        query.bindString(1, category.name)
        // Passing the signal lets cancelling the calling coroutine cancel the running query.
        val signal = createCancellationSignal()
        // Mode 0 of the summary callable returns the list of matching rows.
        @Suppress("UNCHECKED_CAST")
        val entities = CoroutinesRoom.execute(
            summaryDao.adapters as RoomDatabase, false, signal, VehicleQueryCallable(summaryDao, query, 0),
        ) as List<FleetVehicleHealthSummaryEntity>
        // Each matching row adds one more query inside the inline map, run one after another. Five
        // matching vehicles cause six queries. None of them share a transaction, since execute
        // gets false.
        return entities.map { entity ->
            VehicleHealthSummary(
                entity.vin,
                entity.name,
                entity.manufacturer,
                entity.model,
                entity.modelYear,
                entity.healthStatus,
                getIssuesByVinAndSeverity(entity.vin, entity.healthStatus),
                entity.vehicleImage,
                entity.vehicleRangeLevelInfo,
                entity.uuid,
                entity.segmentId,
                entity.fuelType,
            )
        }
    }

    /**
     * Returns null when no row has the given vin.
     */
    suspend fun getSummaryByVin(vin: String): VehicleHealthSummary? {
        val summaryDao = dataSource.first as FleetVehicleHealthSummaryDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM FleetVehicleHealthSummary WHERE vin = ?", 1,
        )
        query.bindString(1, vin)
        val signal = createCancellationSignal()
        // Mode 1 of the summary callable returns a single row or null.
        val entity = CoroutinesRoom.execute(
            summaryDao.adapters as RoomDatabase, false, signal, VehicleQueryCallable(summaryDao, query, 1),
        ) as FleetVehicleHealthSummaryEntity? ?: return null
        // Unlike the status lookup, this attaches every issue for the vin, whatever its severity.
        return VehicleHealthSummary(
            entity.vin,
            entity.name,
            entity.manufacturer,
            entity.model,
            entity.modelYear,
            entity.healthStatus,
            getIssuesByVin(entity.vin),
            entity.vehicleImage,
            entity.vehicleRangeLevelInfo,
            entity.uuid,
            entity.segmentId,
            entity.fuelType,
        )
    }

    suspend fun getIssuesByVinAndSeverity(
        vin: String,
        category: VehicleHealthCategory,
    ): List<VehicleIssue> {
        // The issue DAO comes from dataSource.second, and its database property supplies the
        // RoomDatabase the query runs on.
        val issueDao = dataSource.second as FleetVehicleHealthIssueDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM FleetVehicleHealthIssue WHERE vin = ? and severity = ?", 2,
        )
        query.bindString(1, vin)
        // The vin goes to placeholder 1 and the category name to placeholder 2, so severity must
        // be stored as the constant's name.
        query.bindString(2, category.name)
        val signal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val issues = CoroutinesRoom.execute(
            issueDao.database as RoomDatabase, false, signal, IssueListQuery(issueDao, query, 0),
        ) as List<FleetVehicleHealthIssueEntity>
        return issues.toVehicleIssues()
    }

    /**
     * An unknown vin yields an empty list, not null.
     */
    suspend fun getIssuesByVin(vin: String): List<VehicleIssue> {
        val issueDao = dataSource.second as FleetVehicleHealthIssueDao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM FleetVehicleHealthIssue WHERE vin = ?", 1,
        )
        query.bindString(1, vin)
        val signal = createCancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val issues = CoroutinesRoom.execute(
            issueDao.database as RoomDatabase, false, signal, IssueListQuery(issueDao, query, 3),
        ) as List<FleetVehicleHealthIssueEntity>
        return issues.toVehicleIssues()
    }

    /**
     * Copies the entity fields by position into VehicleIssue, so the argument order must follow
     * its constructor. An empty list maps to an empty list.
     */
    private fun List<FleetVehicleHealthIssueEntity>.toVehicleIssues(): List<VehicleIssue> {
        return map { issue ->
            VehicleIssue(
                issue.issueId,
                issue.severity,
                issue.issueSource,
                issue.sourceId,
                issue.name,
                issue.description,
                issue.imageIds as List<String>,
                issue.serviceRuleReference,
                issue.recommendedAction,
                issue.createdDate,
            )
        }
    }
}
