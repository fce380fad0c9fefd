/*
 * Forwards each logout event, turned from LiveData into a flow, to a NavigationEventCollector
 * created with code 10.
 */
package pelsavo

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel

class PelsaVoLogoutCollector(
    private val viewModel: PelsaVoViewModel
) {
    suspend fun collect() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 10))
    }
}
