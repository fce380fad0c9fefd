/*
 * Runs one edit-screen view model call, chosen by an integer code, so it can be passed as a
 * no-argument callback.
 */
package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import app.logbook.edit2.CancelEvent
import app.logbook.edit2.DismissEvent
import app.logbook.edit2.SaveEvent

internal class EditScreenAction(
    val viewModel: LogbookEditDetailsViewModel,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        // Codes 0 and 4 both log out; any code outside 0 to 4, negatives included, sends
        // DismissEvent.
        when (action) {
            0 -> viewModel.logout()
            1 -> { viewModel.save(); viewModel.setState(ClearEditErrorState.instance) }
            2 -> viewModel.onEvent(SaveEvent.instance)
            3 -> viewModel.onEvent(CancelEvent.instance)
            4 -> viewModel.logout()
            else -> viewModel.onEvent(DismissEvent.instance)
        }
    }
}
