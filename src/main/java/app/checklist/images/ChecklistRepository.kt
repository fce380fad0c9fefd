package app.checklist.images

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.network.response.ChecklistSubmitResponse
import com.melbevan.weldevex.lib.network.response.ReportIssueSubmitResponse

/**
 * Every operation reports failure through the error side of ResultType; only the open-issues and
 * status calls fix that error to NetworkError.
 */
interface ChecklistRepository {
    suspend fun fetchChecklist(
        vid: Int,
        flag1: Boolean,
        flag2: Boolean
    ): ResultType<Checklist, ChecklistRepositoryError<out Any>>

    suspend fun submitIssues(
        vid: Int,
        issues: ArrayList<Issue>,
        flag: Boolean
    ): ResultType<ChecklistSubmitResponse, ChecklistRepositoryError<out Any>>

    suspend fun submitReport(id: String): ResultType<Unit, ChecklistRepositoryError<out Any>>

    suspend fun fetchOpenIssues(): ResultType<ChecklistOpenIssues, ChecklistRepositoryError<NetworkError>>

    suspend fun submitChecklist(id: String): ResultType<ReportIssueSubmitResponse, ChecklistRepositoryError<out Any>>

    suspend fun refreshChecklist(id: String): ResultType<Checklist, ChecklistRepositoryError<out Any>>

    suspend fun fetchStatus(id: String): ResultType<ChecklistStatus, ChecklistRepositoryError<NetworkError>>

    /**
     * The issue image to upload is picked by the vid and its index.
     */
    suspend fun uploadIssueImage(id: Int, index: Int): ResultType<Issue, ChecklistRepositoryError<out Any>>
}
