package com.melbevan.weldevex.feature.fleet.manager.issues.model

import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import uistate.UiState2

/**
 * UI state for the Fleet Manager issue reminders, grouped by key.
 */
data class FleetManagerIssueRemindersUiState(
    val issueReminders: Map<String, List<IssueReminderDetails>>
) : UiState2 {
    companion object {
        fun initial(): FleetManagerIssueRemindersUiState =
            FleetManagerIssueRemindersUiState(emptyMap())
    }
}
