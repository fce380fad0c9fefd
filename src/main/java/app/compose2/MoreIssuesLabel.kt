/*
 * Renders the issues card, aliased VehicleIssuesCard, with 16dp vertical padding and the preview
 * state PreviewUiStates.issues builds from the label "+20 more issues".
 */
package app.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.preview.states.PreviewUiStates
import app.compose2.show as VehicleIssuesCard

val MoreIssuesLabel: @Composable () -> Unit = {
    VehicleIssuesCard(
        modifier =
        Modifier
            .padding(top = 16.dp, bottom = 16.dp),
        uiState = PreviewUiStates.issues("+20 more issues"),
    )
}
