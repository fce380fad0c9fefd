/*
 * Content slot that takes padding from its caller and shows the issue details screen inside it. It
 * reads `state.value` during composition, so the screen recomposes when the state changes. Image
 * clicks go to the view model through ImageClickHandler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel

class DetailsContentSlot(
    private val state: State<FleetManagerIssueDetailsUiState>,
    private val model: FleetManagerIssueDetailsViewModel
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Padding comes before fillMaxSize, so the screen fills only the area left inside the
        // insets.
        FleetManagerIssueDetailsScreen(
            Modifier.padding(paddingValues).fillMaxSize(),
            state.value, ImageClickHandler(model)
        )
    }
}
