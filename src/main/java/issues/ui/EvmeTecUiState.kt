/*
 * Immutable screen state holding the item map, user token, loading flag and error state.
 */
package issues.ui

import app.state.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class EvmeTecUiState(
    val items: Map<*, *>,
    val userToken: String,
    val isLoading: Boolean,
    val errorState: ErrorState
): UiState
