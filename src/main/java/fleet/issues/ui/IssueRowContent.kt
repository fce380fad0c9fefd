package fleet.issues.ui

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import androidx.compose.runtime.Composable

/**
 * Private pass-through that forwards every argument unchanged to IssueCard; color arrives here as
 * a Long.
 */
@Composable
private fun IssueRowContent(
    color: Long,
    issue: VehicleIssue,
    expandedRow: Boolean,
    reminders: FleetManagerIssueRemindersUiState,
    showPlaceholder: Boolean,
    showDescription: Boolean,
    description: String,
    onItemClick: (FleetIssueDetailsArgs) -> Unit
) {
    IssueCard(
        color = color,
        issue = issue,
        expandedRow = expandedRow,
        reminders = reminders,
        showPlaceholder = showPlaceholder,
        showDescription = showDescription,
        description = description,
        onItemClick = onItemClick,
    )
}
