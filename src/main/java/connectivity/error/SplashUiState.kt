/*
 * An immutable UiState2 snapshot joining the animation flag, loading flag, error state and login
 * web view state; new states come from copy.
 */
package connectivity.error

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import state.UiState2

data class SplashUiState(
    val showSplashAnimation: Boolean,
    val isLoading: Boolean,
    val errorState: ErrorState,
    val loginWebViewState: LoginWebViewState
) : UiState2
