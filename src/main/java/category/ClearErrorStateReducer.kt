/*
 * Resets the category screen state's error to NoError and leaves every other field as it was.
 */
package category

import app.navigation3.StandaloneIssueUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ClearErrorStateReducer() : Function1<StandaloneIssueUiState, StandaloneIssueUiState> {
  override fun invoke(state: StandaloneIssueUiState): StandaloneIssueUiState =
    state.copy(errorState = ErrorState.NoError)

  companion object {
    // This is a shared instance, since the reducer holds no state.
    val CLEAR_ERROR = ClearErrorStateReducer()
  }
}
