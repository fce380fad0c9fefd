/*
 * Turns the logout LiveData into a Flow and sends each event to a NavigationEventCollector for
 * this view model.
 */
package fleet.manager

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

suspend fun FleetManagerOverviewViewModel.observeLogoutEvents() =
    logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(this))
