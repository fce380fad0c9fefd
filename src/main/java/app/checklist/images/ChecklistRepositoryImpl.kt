/*
 * Implements ChecklistRepository by forwarding every call to a ChecklistRepository2, and after a
 * successful fetchChecklist keeps a local record of the checklist's template id, version and save
 * time. saveChecklist compares the first stored record and the first vehicle details row against
 * the fetched checklist to decide whether to replace the record. It then checks the first stored
 * issue image's timestamp and deletes local images once that image is a day or more old. Error
 * results from fetchChecklist are returned unchanged and touch no local data.
 */
package app.checklist.images

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.ChecklistDaoDataSource
import app.database.DatabaseCallable
import app.database.QueryCallable
import app.data.VehicleDetailsDao
import app.issues.IssueImageSource
import app.model.entities.ChecklistRecord
import app.notify.TimeProvider
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import java.util.concurrent.TimeUnit

/**
 * Most calls pass straight to checklistRepository; only fetchChecklist also writes local state.
 */
class ChecklistRepositoryImpl internal constructor(
    private val checklistDaoDataSource: ChecklistDaoDataSource,
    private val vehicleDetailsDaoDataSource: Logger2,
    private val issueImagesDaoDataSource: IssueImageSource,
    private val checklistRepository: ChecklistRepository2,
    private val imageRepository: ImageUploadRepository,
    private val checklistEntityMapper: IssueImageSource,
    private val timeProvider: TimeProvider,
) : ChecklistRepository {

    /**
     * Arguments are passed in the interface's order: id is the question id, flag1 the response
     * option and flag2 the other-type marker.
     */
    override suspend fun saveChecklistQuestion(
        id: Int,
        flag1: Boolean,
        flag2: Boolean
    ) =
        checklistRepository.saveChecklistQuestion(id, flag1, flag2)

    /**
     * id is the parent question id, list the issues to store and flag the other-type marker,
     * passed on in that order.
     */
    override suspend fun saveIssues(
        id: Int,
        list: List<Issue>,
        flag: Boolean
    ) =
        checklistRepository.saveIssues(id, list, flag)

    override suspend fun fetchChecklistImage(id: String): ResultType<Any> =
        checklistRepository.fetchChecklistImage(id)

    override suspend fun fetchChecklistForLocale(id: String): ResultType<Checklist> =
        checklistRepository.fetchChecklistForLocale(id)

    override suspend fun loadQuestionResponses(): List<QuestionResponse> =
        checklistRepository.loadQuestionResponses()

    override suspend fun fetchOpenIssues(): ResultType<ChecklistOpenIssues> =
        checklistRepository.fetchOpenIssues()

    override suspend fun submitChecklist(id: String): ResultType<Boolean> =
        checklistRepository.submitChecklist(id)

    override suspend fun fetchChecklist(id: String): ResultType<Checklist> {
        // Only a Success reaches saveChecklist, and the local write finishes before the result is
        // returned; an exception thrown while saving propagates in place of the fetched result.
        return checklistRepository.fetchChecklist(id).let { result ->
            if (result !is ResultType.Success<Checklist>) return@let result

            saveChecklist(result.data)
            result
        }
    }

    override suspend fun fetchStatus(id: String): ResultType<ChecklistStatus> =
        checklistRepository.fetchStatus(id)

    /**
     * index is passed on as the issue id of the interface's deleteIssue.
     */
    override suspend fun deleteIssue(id: Int, index: Int) =
        checklistRepository.deleteIssue(id, index)

    /**
     * Replaces the stored checklist record when the rule below holds, then clears old local images
     * on every successful fetch, whether or not the record was replaced.
     */
    private suspend fun saveChecklist(checklist: Checklist) {
        val checklistDao = checklistDaoDataSource.checklistDao
        // Reads every row of the Checklist table with no bound arguments, though only the first
        // row is used.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Checklist", 0)
        val cancellationSignal = createCancellationSignal()
        // Runs outside a transaction with a cancellation signal, so the read stops if the calling
        // coroutine is cancelled.
        val existingChecklists = CoroutinesRoom.execute(
            checklistDao.first as RoomDatabase,
            false,
            cancellationSignal,
            QueryCallable(checklistDao, query, 0)
        ) as List<ChecklistRecord>
        // An empty table gives null, which alone makes shouldSave true.
        val existingChecklist = existingChecklists.firstOrNull()
        // A missing vehicle details row counts as a checklist that is not completed.
        val existingVehicleDetails = (vehicleDetailsDaoDataSource.delegate as VehicleDetailsDao).getVehicleDetails().firstOrNull()
        // Save again when the stored checklist differs, is from an earlier day while the
        // vehicle checklist is not completed, or the vehicle checklist is completed.
        val shouldSave = existingChecklist == null ||
                existingChecklist.checklistTemplateId != checklist.templateID ||
                existingChecklist.version != checklist.version ||
                ((existingVehicleDetails == null || !existingVehicleDetails.vehicleChecklistCompleted) &&
                        TimeUnit.DAYS.convert(System.currentTimeMillis() - existingChecklist.timestamp, TimeUnit.MILLISECONDS).toInt() != 0) ||
                existingVehicleDetails?.vehicleChecklistCompleted == true
        // The DAYS conversion truncates, so a record saved 23 hours ago gives 0 and is kept, while
        // one saved 25 hours ago gives 1 and is replaced.
        if (shouldSave) {
            // Stored data is cleared before the insert, and the new record's current time becomes
            // the base for the next day comparison.
            checklistDaoDataSource.clearData()
            val record = ChecklistRecord(checklist.templateID, checklist.version, System.currentTimeMillis())
            // The insert runs inside a transaction.
            CoroutinesRoom.execute(checklistDao.first as RoomDatabase, true, DatabaseCallable(0, checklistDao, record))
        }
        if (isChecklistExpired()) {
            imageRepository.deleteLocalImages()
        }
    }

    /**
     * Only the first issue image row is checked, and no rows gives false; a timestamp 30 hours old
     * converts to 1 day and returns true.
     */
    private suspend fun isChecklistExpired(): Boolean {
        val daysPassed = issueImagesDaoDataSource.queryIssueImages().firstOrNull()?.let {
            TimeUnit.DAYS.convert(System.currentTimeMillis() - it.timestamp, TimeUnit.MILLISECONDS).toInt() != 0
        } ?: false

        return daysPassed
    }
}
