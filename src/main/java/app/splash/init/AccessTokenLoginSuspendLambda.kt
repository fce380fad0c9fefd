/*
 * Finishes an authorization-code login in two network steps. First it exchanges the code and the
 * view model's code verifier for an Azure token response. Then it sends that response's access
 * token to the IAM API to get an access and refresh token pair. Each step runs inside
 * ApiResponseHandler.safeApiCall, and any non-Success result reports LOGIN_FAILED through the view
 * model and ends the coroutine. When both steps succeed, the pair is registered with the view
 * model and the StartLogin splash event is sent.
 */
package app.splash.init

import app.auth.AuthCodeExchange
import app.auth.BearerTokenCall
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.network.auth.data.model.AzureTokenResponse
import com.melbevan.weldevex.lib.network.auth.data.model.RefreshTokenResponse
import splashmodel.SplashEvent.StartLogin as FontLoadedEvent
import kotlinx.coroutines.CoroutineScope
import network.result.ApiResponseHandler
import retrofit2.Response

internal class AccessTokenLoginSuspendLambda(
    private val viewModel: SplashViewModel,
    private val code: String
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val accessTokenUseCase = viewModel.accessTokenUseCase
        val codeVerifierString = viewModel.codeVerifierString
        val safeApiCall = ApiResponseHandler.safeApiCall {
            AuthCodeExchange(accessTokenUseCase.repository.azureAuthApi, code, codeVerifierString)() as Response<AzureTokenResponse?>
        }
        if (safeApiCall !is ResultType.Success) {
            viewModel.handleError(ErrorState.NetworkError(ApiErrorCode.LOGIN_FAILED))
            return
        }
        val iAMTokenUseCase = viewModel.iAMTokenUseCase
        // The cast assumes a Success carries a non-null AzureTokenResponse, and the IAM call needs
        // this token, so the two calls must run in this order.
        val accessToken = (safeApiCall.data as AzureTokenResponse).accessToken
        val refreshResponse = ApiResponseHandler.safeApiCall {
            BearerTokenCall(iAMTokenUseCase.repository.iamAuthApi, accessToken)() as Response<RefreshTokenResponse?>
        }
        if (refreshResponse !is ResultType.Success) {
            viewModel.handleError(ErrorState.NetworkError(ApiErrorCode.LOGIN_FAILED))
            return
        }
        // This is reached only when both calls succeeded, and the tokens are handed over before
        // the event is sent.
        viewModel.registerLogin(
            (refreshResponse.data as RefreshTokenResponse).accessToken,
            (refreshResponse.data as RefreshTokenResponse).refreshToken
        )
        viewModel.onEvent(FontLoadedEvent)
    }
}
