/*
 * Turns the logout event LiveData into a flow and collects it with a navigation collector. Because
 * that flow never completes, the call suspends until its coroutine is cancelled.
 */
package app.checklist.loading

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel

class LogoutObserverLambda(private val viewModel: ProductivityViewModel) {
    suspend operator fun invoke() {
        val value = viewModel.logoutViewModel.logoutEvent.asFlow()
        val collector = NavigationEventCollector(viewModel, 8)
        value.collect(collector)
    }
}
