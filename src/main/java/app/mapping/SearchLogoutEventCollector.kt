/*
 * Collects the search view model's logout events as a flow and passes each one to a
 * NavigationEventCollector. The call suspends until it is cancelled.
 */
package app.mapping

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel

class SearchLogoutEventCollector(private val viewModel: DriverVehicleSearchViewModel) {

    suspend operator fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 15))
    }
}
