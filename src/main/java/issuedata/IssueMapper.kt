package issuedata

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import evmetec.EvmeTecEvent
import issuesummary.IssueSummary

/** Loads an issue of the existing-issues screen as the event that shows it. */
interface IssueMapper {
    /** The event for [issueSummary], or null after [onError] was given the failure. */
    suspend fun fetchIssue(issueSummary: IssueSummary, onError: (ErrorState) -> Unit): EvmeTecEvent?
}
