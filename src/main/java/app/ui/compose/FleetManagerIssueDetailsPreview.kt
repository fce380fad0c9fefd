/*
 * Draws the issue details screen from a fixed state made of empty strings, empty lists and false
 * flags. The issue is user generated with ACTION_SOON severity. The label pairs use the action-now
 * text and drawable and the reported-by-fleet-manager text with the person icon. Image clicks go
 * to NoOpIntConsumer, so tapping an image does nothing.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.icons.IconIds as IconRes
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue

object FleetManagerIssueDetailsPreview {
    @Composable
    operator fun invoke() {
        // Arguments follow the state constructor's order by position. The label pairs call
        // stringResource, so this state can only be built inside composition.
        val fakeUiState = FleetManagerIssueDetailsUiState(
            VehicleIssue(
                issueId = "",
                severity = VehicleHealthCategory.ACTION_SOON,
                source = IssueSource.USER_GENERATED,
                sourceId = "",
                description = "",
                name = "",
                images = emptyList(),
                serviceRuleReference = ServiceRuleReference("", "", false),
                createdDate = "",
                recommendedAction = "",
            ),
            emptyList(),
            emptyList(),
            stringResource(StringResources.action_now) to Drawables.ic_action_now,
            "",
            stringResource(StringResources.reported_by_fleet_manager) to IconRes.ic_person,
            emptyList(),
            false,
            false,
            false,
            false,
        )
        // The modifier argument is left out, so the screen's default modifier applies.
        FleetManagerIssueDetailsScreen(uiState = fakeUiState, onImageClick = NoOpIntConsumer)
    }
}
