/*
 * State reducer that copies the UI state, replacing only errorState with NoError.
 */
package app.evmetec

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import issues.ui.EvmeTecUiState

object ClearErrorStateLambda : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState = state.copy(errorState = ErrorState.NoError)
}
