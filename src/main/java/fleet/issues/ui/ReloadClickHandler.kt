/*
 * Adapts the view model to a plain no-argument callback, so each invocation sends OnReloadClicked
 * to it.
 */
package fleet.issues.ui

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel

internal class ReloadClickHandler(
    private val viewModel: FleetManagerIssuesViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            FleetManagerIssuesUiEvent.OnReloadClicked
        )
    }
}
