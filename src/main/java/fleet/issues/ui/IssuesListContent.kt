package fleet.issues.ui

import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue

/**
 * Private pass-through to IssueCategorySection with unchanged arguments; color is an Int,
 * repairsRequired a Long.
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
        uiState = uiState,
        description = description,
        color = color,
        repairsRequired = repairsRequired,
        options = options,
        onItemClick = onItemClick
    )
}
