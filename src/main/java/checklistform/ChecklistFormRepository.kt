package checklistform

import app.config.ReportIssueRepository
import app.database.ChecklistDaoDataSource
import app.issues.IssueImageSource
import app.notify.NotificationHelper
import app.telemetry.bridge.Logger2
import checklist2.ChecklistPostMapper
import com.melbevan.weldevex.feature.checklist.base.state.model.ReportIssueResult
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.checklist.ChecklistSubmit
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import issue.mapping.IssueMapper
import storage.AmplitudeExperiments

/**
 * Reports the issues of one checklist question outside a checklist run, through the report issue
 * service that [reportIssueNetworkDataSource] holds.
 */
class ChecklistFormRepository(
    private val checklistDaoDataSource: ChecklistDaoDataSource,
    private val vehicleDetailsDataSource: Logger2,
    private val reportIssueNetworkDataSource: IssueImageSource,
    private val checklistPostMapper: ChecklistPostMapper,
    private val checklistSubmitMapper: IssueMapper,
    private val timeOffset: NotificationHelper,
    private val vehicleDetailsCachePreferences: AmplitudeExperiments
) : ReportIssueRepository {

    override var state: Any? = null

    /**
     * The vehicle is the first one stored in the vehicle details table, and the checklist template
     * is the one the response's first issue names (0 when it has none). The time zone offset is
     * read at submit time.
     */
    override suspend fun submitResponse(response: QuestionResponse): ResultType<Any> {
        val vehicleId = vehicleDetailsDataSource.fetchFirstValue() ?: ""
        val templateId = response.issues.firstOrNull()?.templateId ?: 0
        val post = checklistPostMapper.toChecklistPost(ChecklistSubmit(listOf(response), templateId, vehicleId))
        // The answer becomes the reported issue the report screen reads: the response sent, the id
        // the server gave the issue and the issue's images.
        return reportIssueNetworkDataSource.postChecklist(NotificationHelper.currentTimeZoneOffset(timeOffset), post).map {
            ReportIssueResult(response, it.issueSubmitResponses.firstOrNull()?.issueId?.toString() ?: "", response.issues.flatMap { issue -> issue.images }.distinct())
        }
    }
}
