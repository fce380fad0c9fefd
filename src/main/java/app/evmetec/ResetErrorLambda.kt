/*
 * State reducer that copies the UI state with errorState reset to NoError.
 */
package app.evmetec

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import issues.ui.EvmeTecUiState

object ResetErrorLambda : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState =
        state.copy(errorState = ErrorState.NoError)

}
