/*
 * Turns a submit callback into one view model event: navigation when the export screen is ready,
 * cancellation otherwise.
 */
package app.composables

import androidx.compose.runtime.State
import app.export.actions.CancelEvent
import app.export.actions.LogbookExportScreenUiState
import app.export.actions.Navigate
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ExportSubmitLambda(
    private val viewModel: LogbookExportViewModel,
    private val uiState: State<LogbookExportScreenUiState>,
) : () -> Unit {

    override fun invoke() {
        val uiState = uiState.value
        // Example: isLoading false with errorState NoError sends a new Navigate, while isLoading
        // true sends CancelEvent whatever the error state is.
        val navigate = if (!uiState.isLoading && uiState.errorState == ErrorState.NoError) {
            Navigate()
        } else {
            CancelEvent
        }
        // An event is sent on every call, so repeated taps send repeated events.
        viewModel.onEvent(navigate)
    }
}
