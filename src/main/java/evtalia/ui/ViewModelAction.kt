package evtalia.ui

import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// kind: 0 navigates back, 1 refreshes, 2 creates the initial state flow, otherwise returns the ui state flow.
internal class ViewModelAction(
    private val viewModel: MessageDetailsMapViewModel,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Returns Any?, so callers must cast the result to the type their kind produces.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            viewModel.onNavigateBack()
        }

        1 -> {
            viewModel.refreshScreen()
        }

        // Each call builds a new flow from stateBuilder.loadingState(null). This flow is separate
        // from _uiState.
        2 -> MutableStateFlow(viewModel.stateBuilder.loadingState(null))
        else -> viewModel._uiState
    }
}
