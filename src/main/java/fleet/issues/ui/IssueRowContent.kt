package fleet.issues.ui

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Private pass-through that forwards its arguments in order to IssueCard; color arrives here as
 * a Long (the packed Color value). A click opens the issue's details only when a uuid is present.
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
        cardBgColor = Color(color.toULong()),
        issue = issue,
        selected = expandedRow,
        reminders = reminders,
        isPlaceholder = showPlaceholder,
        showActions = showDescription,
        uuid = description,
        onIssueClicked = { clicked, uuid ->
            if (uuid != null) onItemClick(FleetIssueDetailsArgs(clicked.issueId))
        },
    )
}
