/*
 * Maps a no-argument callback to one view model action picked by the variant number.
 */
package app.composables

import app.export.actions.CancelEvent
import app.export.actions.RetryExportRequestedEvent as ExportRetryRequestedEvent
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel

class ViewModelActionLambda(
    private val viewModel: LogbookExportViewModel,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Variant 0 requests an export retry and 1 sends cancel; any other value logs out, so an
        // unexpected variant ends in logout.
        if (variant == 0) {
            viewModel.onEvent(ExportRetryRequestedEvent)
        } else if (variant != 1) {
            viewModel.logout()
        } else {
            viewModel.onEvent(CancelEvent)
        }
    }
}
