package app.config

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse

/**
 * Sends the issues reported against one checklist question; the app component hands the checklist
 * repository in this role to ReportIssueRepositoryHolder.
 */
interface ReportIssueRepository {
    /** The held state; a [RepositoryState] where the state holder keeps one. */
    var state: Any?

    suspend fun submitResponse(response: QuestionResponse): ResultType<Any>
}
