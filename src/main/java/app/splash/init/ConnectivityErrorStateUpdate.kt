/*
 * Reduces splash state on a connectivity failure: it copies the given state with loading turned
 * off and the error set to ConnectivityError.
 */
package app.splash.init

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import connectivity.error.SplashUiState

internal object ConnectivityErrorStateUpdate : Function1<SplashUiState, SplashUiState> {
    override fun invoke(state: SplashUiState): SplashUiState {
        return state.copy(isLoading = false, errorState = ErrorState.ConnectivityError)
    }
}
