package issues.state

import issues.ui.EvmeTecUiState

/** Marks the existing issues list as loading; items and any error are kept. */
object LoadingState : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState = state.copy(isLoading = true)
}
