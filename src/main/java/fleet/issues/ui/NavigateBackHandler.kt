/*
 * Wraps a view model as a no-argument callback. Each invocation sends it a Navigate event carrying
 * NavigationEvent.NavigateBack, so it can be passed wherever a plain () -> Unit is expected.
 */
package fleet.issues.ui

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel

private class NavigateBackHandler(
    private val viewModel: FleetManagerIssuesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            FleetManagerIssuesUiEvent.Navigate(
                navigationEvent = NavigationEvent.NavigateBack
            )
        )
    }
}
