package category

import app.navigation3.StandaloneIssueUiState

/** Sets the loading flag: kind 0 clears it, any other kind sets it. */
class LoadingStateReducer(private val kind: Int) : Function1<StandaloneIssueUiState, StandaloneIssueUiState> {
  override fun invoke(state: StandaloneIssueUiState): StandaloneIssueUiState =
    when (kind) {
      0 -> state.copy(isLoading = false)
      else -> state.copy(isLoading = true)
    }

  /**
   * Shared instances, so callers need not allocate a reducer each time; kind is the only field.
   */
  companion object {
    val NOT_LOADING = LoadingStateReducer(0)
    val LOADING = LoadingStateReducer(1)
  }
}
