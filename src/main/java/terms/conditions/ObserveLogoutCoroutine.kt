/*
 * Turns the logout LiveData into a Flow and collects it with a NavigationEventCollector bound to
 * this view model. Because that flow does not complete on its own, run suspends until its
 * coroutine is cancelled.
 */
package terms.conditions

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel

class ObserveLogoutCoroutine(private val viewModel: TermsConditionsViewModel) {
    suspend fun run() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 6))
    }

}
