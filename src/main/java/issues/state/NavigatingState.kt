package issues.state

import issues.ui.EvmeTecUiState

/** Ends loading of the existing issues list as it is left for another screen. */
object NavigatingState : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState = state.copy(isLoading = false)
}
