/*
 * State reducer that returns a copy of the UI state with its error cleared to NoError.
 */
package app.evmetec

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import issues.ui.EvmeTecUiState

object ClearErrorLambda : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState = state.copy(errorState = ErrorState.NoError)
}
