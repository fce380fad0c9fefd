/*
 * Returns a copy of the driver state with loading turned on and the error reset to NoError, other
 * fields unchanged.
 */
package telterex

import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ClearErrorState : (AssociationDriverState) -> AssociationDriverState {
    override fun invoke(state: AssociationDriverState): AssociationDriverState =
        state.copy(isLoading = true, errorState = ErrorState.NoError)

    companion object {
        val instance = ClearErrorState()
    }
}
