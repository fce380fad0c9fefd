/*
 * Reducer that resets the screen state's errorState to NoError and keeps every other field.
 */
package app.calmelio

import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

object ClearErrorStateReducer : (CylaTiaUiState) -> CylaTiaUiState {

    override fun invoke(state: CylaTiaUiState) =
        state.copy(
            errorState = ErrorState.NoError
        )
}
