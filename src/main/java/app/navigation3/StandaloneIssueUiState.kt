/*
 * UI state holding the standalone issue items, a loading flag and an error state.
 */
package app.navigation3

import app.ui.UiState2
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class StandaloneIssueUiState(
    val items: List<StandaloneIssueListItem>,
    val isLoading: Boolean,
    val errorState: ErrorState
) : UiState2
