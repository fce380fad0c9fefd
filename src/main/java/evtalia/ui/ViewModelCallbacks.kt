/*
 * Turns the message details view model into no-argument callbacks chosen by variant: navigate
 * back, refresh, a new loading-state flow, or the view model's _uiState. The Any? return lets one
 * class serve both actions, which return Unit, and state producers. Variant 2 builds a fresh flow
 * on every call.
 */
package evtalia.ui

import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow

internal class ViewModelCallbacks(
    private val viewModel: MessageDetailsViewModel,
    private val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                viewModel.onNavigateBack()
                return Unit
            }

            1 -> {
                viewModel.refreshScreen()
                return Unit
            }

            // Initial ui state flow, starting in the loading state
            2 -> return MutableStateFlow(UiState.Loading<MessageDetailsUiState, ErrorState>(MessageDetailsUiState.initial(null)))

            else -> return viewModel._uiState
        }
    }
}
