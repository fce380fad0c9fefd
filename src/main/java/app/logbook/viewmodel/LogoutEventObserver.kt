/*
 * Suspends while collecting the view model's logout LiveData as a Flow and passes each event to a
 * NavigationEventCollector built with the view model and 7. Such a flow does not complete on its
 * own, so the call returns only when its coroutine is cancelled.
 */
package app.logbook.viewmodel

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel

class LogoutEventObserver(
    private val viewModel: LogbookExportViewModel) {
    suspend operator fun invoke() {
        val collector = NavigationEventCollector(this.viewModel, 7)
        this.viewModel.logoutViewModel.logoutEvent.asFlow().collect(collector)
    }
}
