/*
 * Wraps back navigation as a no-argument function: each invoke sends a Navigate(NavigateBack)
 * event to the issue details view model, which carries out the navigation.
 */
package app.ui.compose

import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel

class NavigateBackAction(private val model: FleetManagerIssueDetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onEvent(FleetManagerIssueDetailsUiEvent.Navigate(NavigationEvent.NavigateBack))
    }
}
