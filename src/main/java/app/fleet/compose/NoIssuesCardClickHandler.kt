package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

/**
 * Click callback that forwards the no-issues card tap to the view model as OnNoIssuesCardClicked.
 */
class NoIssuesCardClickHandler(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.OnNoIssuesCardClicked)
    }
}
