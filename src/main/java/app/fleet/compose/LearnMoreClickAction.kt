/*
 * A callable object that, when invoked, sends the event for showing the learn-more bottom sheet to
 * the overview view model.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

internal class LearnMoreClickAction(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.ShowLearnMoreBottomSheet)
    }
}
