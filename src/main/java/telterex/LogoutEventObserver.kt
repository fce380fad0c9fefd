package telterex

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel

/**
 * Collects the logout event LiveData as a flow and hands each event to NavigationEventCollector
 * variant 9. It suspends until the calling coroutine is cancelled.
 */
class LogoutEventObserver(private val viewModel: VinDriversListViewModel) {
    suspend operator fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 9))
    }
}
