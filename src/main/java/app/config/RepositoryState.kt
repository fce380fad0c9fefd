package app.config

import app.selection.IssueSelection
import app.session.SessionState

/** The state a [ReportIssueRepository] holds: the session's state and the selected view type. */
data class RepositoryState(
    val sessionState: SessionState,
    val selectedIssueId: IssueSelection,
)
