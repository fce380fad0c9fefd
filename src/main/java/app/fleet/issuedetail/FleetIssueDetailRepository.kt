/*
 * Reads one fleet vehicle health issue by its id from the Room database and maps it into a detail
 * model. The query is built by hand and run through CoroutinesRoom.execute with a cancellation
 * signal. The returned row and its uuid become a VehicleIssue, with the created date passed
 * through the date formatter, together with the issue's reminder details.
 */
package app.fleet.issuedetail

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.datetime.VehicleDateFormatter
import app.database.TaskHost as FleetIssueDetailDataSource
import app.datetime.VehicleDateFormatter as TimeDateFormatter
import app.room.dao.BatchUploader as FleetIssueDaoImpl
import app.room.dao.IssueListQuery
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetIssueDetail
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import alverio.FleetVehicleIssueWithUUID

class FleetIssueDetailRepository(
    private val dataSource: FleetIssueDetailDataSource,
    timeDateFormatter: TimeDateFormatter
) {
    /**
     * Kept as a private field so that getIssueDetail can format each issue's created date.
     */
    private val timeDateFormatter: VehicleDateFormatter = timeDateFormatter

    suspend fun getIssueDetail(id: String): FleetIssueDetail {
        val dao = dataSource.second as FleetIssueDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT  * FROM FleetVehicleHealthIssue WHERE issueId = ?", 1)
        // Placeholder indexes start at 1, matching the argument count of 1 given when the query
        // was acquired.
        query.bindString(1, id)
        // The signal is nullable; passing it lets cancelling the calling coroutine cancel the
        // running query where the platform supports it.
        val signal: CancellationSignal? = createCancellationSignal()
        // Loads the issue in a transaction together with its uuid
        val result = CoroutinesRoom.execute(
            dao.database as RoomDatabase,
            true,
            signal,
            IssueListQuery(dao, query, 2)
        ) as FleetVehicleIssueWithUUID
        val issue = result.issue
        return FleetIssueDetail(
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
                timeDateFormatter.escapeText(issue.createdDate)
            ),
            issue.issueReminderDetails as List<IssueReminderDetails>,
            result.uuid
        )
    }
}
