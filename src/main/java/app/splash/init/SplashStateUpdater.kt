/*
 * Reusable splash state reducers chosen by an integer variant: 0 turns loading off, 1 turns it on,
 * and any other value clears the login web view state. Each variant copies the rest of the state
 * unchanged.
 */
package app.splash.init

import connectivity.error.LoginWebViewStateCleared
import connectivity.error.SplashUiState

internal class SplashStateUpdater(
    private val variant: Int
) : Function1<SplashUiState, SplashUiState> {
    override fun invoke(state: SplashUiState): SplashUiState {
        return when (variant) {
            0 -> state.copy(isLoading = false)
            1 -> state.copy(isLoading = true)
            else -> state.copy(loginWebViewState = LoginWebViewStateCleared)
        }
    }

    /**
     * Shared instances, so callers need not build their own variants.
     */
    companion object {
        val notLoadingState = SplashStateUpdater(0)
        val loadingState = SplashStateUpdater(1)
        val clearedLoginState = SplashStateUpdater(2)
    }
}
