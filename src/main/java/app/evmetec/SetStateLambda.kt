/*
 * State reducer that changes only the loading flag: kind 1 or 2 turns it off, while kind 0 or any
 * other value turns it on.
 */
package app.evmetec

import issues.ui.EvmeTecUiState

class SetStateLambda(private val kind: Int) : (EvmeTecUiState) -> EvmeTecUiState {
    override fun invoke(state: EvmeTecUiState): EvmeTecUiState = when (kind) {
        0 -> state.copy(isLoading = true)
        1 -> state.copy(isLoading = false)
        2 -> state.copy(isLoading = false)
        else -> state.copy(isLoading = true)
    }

    /**
     * Shared instances, one per kind, so callers reuse these reducers instead of creating new
     * ones.
     */
    companion object {
        val SET_LOADING_ON = SetStateLambda(0)
        val SET_LOADING_OFF = SetStateLambda(1)
        val SET_LOADING_OFF_ALT = SetStateLambda(2)
        val SET_LOADING_ON_ALT = SetStateLambda(3)
    }
}
