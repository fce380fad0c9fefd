/*
 * Zero-argument callback that forwards to one LogbookDetailsViewModel action chosen by index.
 * Indexes 0 and 2 clear the dialog through StateUpdateLambda, 3 sends a back-navigation event, and
 * 1 or any other index logs out.
 */
package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import ui.dialog.NavigateBackAction
import ui.dialog.NavigationEventWrapper

/**
 * Dialog, logout and back navigation actions of [LogbookDetailsViewModel], chosen by `caseIndex`.
 */
class LogbookDetailsActionLambda(
    private val viewModel: LogbookDetailsViewModel,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.setState(StateUpdateLambda.DEFAULT_INSTANCE)
            1 -> viewModel.logout()
            2 -> viewModel.setState(StateUpdateLambda.SECONDARY_INSTANCE)
            3 -> viewModel.onEvent(NavigationEventWrapper(NavigateBackAction))
            else -> viewModel.logout()
        }
    }
}
