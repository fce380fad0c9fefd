/*
 * Marks on the view model that the logbook screen has been seen.
 */
package app.logbook

import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel

class LogbookSeenMarker(private val viewModel: LogbookViewModel) {
    suspend fun run() {
        viewModel.setHasSeenLogbookScreen(true)
    }

}
