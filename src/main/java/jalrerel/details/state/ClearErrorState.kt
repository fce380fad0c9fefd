/*
 * State reducer that sets the details UI to loading and resets its error state to no error.
 */
package jalrerel.details.state

import jalrerel.details2.JalreRelDetailsUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ClearErrorState : (JalreRelDetailsUiState) -> JalreRelDetailsUiState{
    override fun invoke(state: JalreRelDetailsUiState) = state.copy(isLoading = true, errorState = ErrorState.NoError)
}
