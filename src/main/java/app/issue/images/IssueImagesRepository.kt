/*
 * Loads image details for a fleet vehicle health issue. It queries the issue row by issue id
 * through Room and then passes the issue's source id, image ids and UUID to the image loader.
 * getImageDetails only casts that result to a list for the enlarged-images screen.
 */
package app.issue.images

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.TaskHost
import fleet.checklist.ChecklistImageLoader
import alverio.FleetVehicleIssueWithUUID
import app.room.dao.BatchUploader as FleetVehicleHealthIssueDao
import app.room.dao.IssueListQuery
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import com.melbevan.weldevex.lib.model.navigation.EnlargedIssueImagesArgs

class IssueImagesRepository(
    private val getIssueImagesUseCase: ChecklistImageLoader,
    private val datasource: TaskHost
) {
    suspend fun getIssueImages(issueId: String): Any? {
        val dao = datasource.second as FleetVehicleHealthIssueDao
        val query = RoomSQLiteQuery.acquire("SELECT  * FROM FleetVehicleHealthIssue WHERE issueId = ?", 1)
        // SQLite parameters are 1-based, so the single placeholder takes the id at index 1.
        query.bindString(1, issueId)
        val signal = createCancellationSignal()
        // The true argument runs the query inside a transaction, and the signal lets coroutine
        // cancellation cancel the running query. The result is cast to FleetVehicleIssueWithUUID.
        val issueWithUuid = CoroutinesRoom.execute(
            dao.database as RoomDatabase,
            true,
            signal,
            IssueListQuery(dao, query, 2)
        ) as FleetVehicleIssueWithUUID
        val issue = issueWithUuid.issue
        return getIssueImagesUseCase.loadImageDetails(issue.sourceId, issue.imageIds as List<String>, issueWithUuid.uuid)
    }

    /** The images of the issue that the enlarged-images screen was opened for. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getImageDetails(args: EnlargedIssueImagesArgs): List<ImageDetails> =
        getIssueImages(args.issueId) as List<ImageDetails>
}
