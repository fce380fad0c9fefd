/*
 * Replaces the UI state with a copy of the current screen data whose category and token are the
 * two given strings.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel

internal fun ReportIssueViewModel.showUpdatedDataCoroutine(
    firstText: String,
    secondText: String
) {
    _uiState.value = currentState.showData(
        (currentState.data as ReportIssueScreenState).copy(
            category = firstText,
            token = secondText
        )
    )
}
