/*
 * Starts a trips load for a tab. A forced reload goes to the page mediator. Otherwise the page
 * parameter and the paging state are cleared before the view model fetches the tab's trips.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import app.classification.ClassificationType

class LogbookTripsLoader(private val forceReload: Boolean, private val viewModel: LogbookViewModel, private val selectedTab: ClassificationType) {
    suspend fun run() {
        if (forceReload) {
            viewModel.pageMediator.load()
        } else {
            viewModel.pageMediator.currentParam = ""
            viewModel.setState(
                LogbookStateUpdater(viewModel, 1)
            )
            viewModel.handleGetTripsResult(selectedTab)
        }
    }

}
