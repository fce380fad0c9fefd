/*
 * Suspends until cancelled, passing each logout event from the logout view model's LiveData, as a
 * flow, to a NavigationEventCollector.
 */
package app.checklist.viewmodel

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel

/**
 * Observes logout events
 */
suspend fun logoutObserver(viewModel: ChecklistViewModel) {
    viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 16))
}
