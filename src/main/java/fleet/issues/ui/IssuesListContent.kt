package fleet.issues.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue

/**
 * Private pass-through to IssueCategorySection with its arguments in order; color is the icon
 * resource Int, repairsRequired the header colour as a packed Long. A click opens the issue's
 * details only when a uuid is present.
 */
@Composable
private fun IssuesListContent(
    uiState: FleetManagerIssuesUiState,
    description: String,
    color: Int,
    repairsRequired: Long,
    options: List<VehicleIssue>,
    onItemClick: (FleetIssueDetailsArgs) -> Unit
) {
    IssueCategorySection(
        state = uiState,
        headerTitle = description,
        iconRes = color,
        headerColor = Color(repairsRequired.toULong()),
        issues = options,
        onIssueClicked = { clicked, uuid ->
            if (uuid != null) onItemClick(FleetIssueDetailsArgs(clicked.issueId))
        }
    )
}
