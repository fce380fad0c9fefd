/*
 * State reducer that ignores the incoming state and builds a fresh SplashUiState with no error and
 * an idle login web view.
 */
package app.splash.init

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import connectivity.error.LoginWebViewStateIdle
import connectivity.error.SplashUiState

internal object LoginWebViewClearUpdate : Function1<SplashUiState, SplashUiState> {
    override fun invoke(state: SplashUiState): SplashUiState {
        return SplashUiState(false, true, ErrorState.NoError, LoginWebViewStateIdle)
    }
}
