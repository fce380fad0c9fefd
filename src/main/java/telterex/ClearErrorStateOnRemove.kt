/*
 * Returns a copy with loading on and errorState reset to NoError; DriverRequestCallback applies it
 * after re-requesting a removal.
 */
package telterex

import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ClearErrorStateOnRemove : (AssociationDriverState) -> AssociationDriverState {
    override fun invoke(state: AssociationDriverState): AssociationDriverState =
        state.copy(isLoading = true, errorState = ErrorState.NoError)

    companion object {
        val instance = ClearErrorStateOnRemove()
    }
}
