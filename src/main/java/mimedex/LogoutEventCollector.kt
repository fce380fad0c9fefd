/*
 * Forwards logout events from the view model's LiveData, turned into a Flow, to a collector built
 * with the view model and the code 22. It suspends while collecting.
 */
package mimedex

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import app.onboarding.NavigationEventCollector as ViewModelFlowCollector
import kotlinx.coroutines.CoroutineScope

class LogoutEventCollector(
    private var viewModel: MimeDexViewModel
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(ViewModelFlowCollector(viewModel, 22))
    }
}
