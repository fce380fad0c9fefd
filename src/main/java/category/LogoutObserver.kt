/*
 * Collects the view model's logout LiveData as a flow and passes each event to a navigation
 * collector of kind 2, until the coroutine is cancelled.
 */
package category

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel

suspend fun LogoutObserver(viewModel: StandaloneCategoryViewModel) {
    val flow = viewModel.logoutEvent.asFlow()
    val collector = NavigationEventCollector(viewModel, 2)
    flow.collect(collector)
}
