/*
 * Builds a fresh SplashUiState that carries the given login web view state and no error,
 * discarding the incoming state instead of copying it.
 */
package app.splash.init

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import connectivity.error.LoginWebViewState
import connectivity.error.SplashUiState

internal class LoginWebViewStateUpdate(private val loginWebViewState: LoginWebViewState) :
    Function1<SplashUiState, SplashUiState> {
    override fun invoke(state: SplashUiState): SplashUiState {
        return SplashUiState(false, true, ErrorState.NoError, loginWebViewState)
    }
}
