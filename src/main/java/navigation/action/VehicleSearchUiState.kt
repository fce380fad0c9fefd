/*
 * Carries vehicle results, a loading flag, a general error state and a separate
 * AssociationErrorType as UiState2.
 */
package navigation.action

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.UiState2

data class VehicleSearchUiState(
    val vehicles: List<Any>,
    val isLoading: Boolean,
    val errorState: ErrorState,
    val apiError: AssociationErrorType
) : UiState2
