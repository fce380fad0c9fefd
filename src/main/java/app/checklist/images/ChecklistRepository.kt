package app.checklist.images

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse

/**
 * Remote calls report failure through the error side of ResultType; the question and issue calls
 * work on the locally stored answers.
 */
interface ChecklistRepository {
    suspend fun fetchChecklist(vehicleId: String): ResultType<Checklist>

    suspend fun fetchChecklistForLocale(vehicleId: String): ResultType<Checklist>

    suspend fun fetchChecklistImage(imageUrl: String): ResultType<Any>

    suspend fun fetchStatus(vehicleId: String): ResultType<ChecklistStatus>

    /** The vehicle's checklist status under the name the status loader calls it by. */
    suspend fun getChecklistStatus(vehicleId: String): ResultType<ChecklistStatus> = fetchStatus(vehicleId)

    suspend fun fetchOpenIssues(): ResultType<ChecklistOpenIssues>

    /**
     * The success value is true when at least one submitted question carries an issue.
     */
    suspend fun submitChecklist(vehicleId: String): ResultType<Boolean>

    suspend fun loadQuestionResponses(): List<QuestionResponse>

    /**
     * Stores the issues of one question; the question itself is stored as not completed.
     */
    suspend fun saveIssues(parentQuestionId: Int, state: List<Issue>, isOtherTypeQuestionResponse: Boolean)

    suspend fun saveChecklistQuestion(questionId: Int, responseOption: Boolean, isOtherTypeQuestionResponse: Boolean)

    suspend fun deleteIssue(questionId: Int, issueId: Int)
}
