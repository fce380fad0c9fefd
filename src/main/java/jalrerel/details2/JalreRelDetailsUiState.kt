/*
 * Immutable UiState2 snapshot for the details screen, pairing screen data with loading and error
 * state; changes come through copy().
 */
package jalrerel.details2

import jalrerel.details.JalreRelDetailsScreenData
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import ui.UiState2

data class JalreRelDetailsUiState(
    val data: JalreRelDetailsScreenData,
    val isLoading: Boolean,
    val errorState: ErrorState,
) : UiState2
