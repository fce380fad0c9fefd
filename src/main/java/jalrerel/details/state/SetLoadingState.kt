/*
 * State reducer that sets isLoading to true and leaves every other field unchanged.
 */
package jalrerel.details.state

import jalrerel.details2.JalreRelDetailsUiState

object SetLoadingState : (JalreRelDetailsUiState) -> JalreRelDetailsUiState{
    override fun invoke(state: JalreRelDetailsUiState) = state.copy(isLoading = true)
}
