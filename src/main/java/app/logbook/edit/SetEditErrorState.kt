package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.logbook.edit2.LogbookEditDetailsUiState

// Builds the new state from the view model's current state, not from the passed one.
internal class SetEditErrorState(
    val viewModel: LogbookEditDetailsViewModel,
    val errorState: ErrorState
) : (LogbookEditDetailsUiState) -> LogbookEditDetailsUiState {
    override fun invoke(state: LogbookEditDetailsUiState): LogbookEditDetailsUiState {
        // The passed state is ignored.
        val content = viewModel.state.value.content
        // Loading is turned off together with setting the error, so the screen stops waiting.
        return LogbookEditDetailsUiState.of(content.copy(isLoading = false, errorState = errorState))
    }
}
