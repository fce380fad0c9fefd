/*
 * Routes the splash screen after a login check. When login is enabled and checkLoginStatusUseCase
 * reports no non-blank value, the given login web view state is shown. Otherwise the web view is
 * reset to idle and PostLoginSuspendLambda is launched in the view model's scope.
 */
package app.splash.init

import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import connectivity.error.LoginWebViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LoginStatusCheckSuspendLambda(
    private val viewModel: SplashViewModel,
    private val loginWebViewState: LoginWebViewState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val check = viewModel.checkLoginStatusUseCase.hasNonBlankValue()
        if (!viewModel.configProvider.isLoginDisabled && !check) {
            viewModel.setState(LoginWebViewStateUpdate(loginWebViewState))
        } else {
            viewModel.setState(LoginWebViewClearUpdate)
            viewModel.viewModelScope.launch(block = PostLoginSuspendLambda(viewModel))
        }
    }
}
