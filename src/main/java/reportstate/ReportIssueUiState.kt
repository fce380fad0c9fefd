package reportstate

import app.report.issues.ReportIssueScreenState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The state of the report-issue screen. */
typealias ReportIssueUiState = UiState<ReportIssueScreenState, ErrorState>
