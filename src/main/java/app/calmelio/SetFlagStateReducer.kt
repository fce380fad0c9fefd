/*
 * Reducer that marks the screen state's flag as set and resets errorState to NoError in one copy.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object SetFlagStateReducer : (CylaTiaUiState) -> CylaTiaUiState {

    override fun invoke(state: CylaTiaUiState) =
        state.copy(
            isFlagSet = true,
            errorState = ErrorState.NoError
        )
}
