/*
 * Decides whether a login redirect carries usable tokens, taking them from one of three sources
 * chosen by configuration: an impersonation URL, the redirect's query parameters, or an Azure
 * authorization code. The outcome is written into the caller's shared isLoginHandled reference.
 * Token pairs found directly are registered at the end. The Azure path instead hands the code to
 * AccessTokenLoginSuspendLambda in a separate viewModelScope coroutine.
 */
package app.splash.init

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class LoginRedirectSuspendLambda(
    private val viewModel: SplashViewModel,
    private val isLoginHandled: Ref.BooleanRef,
    private val queryParams: Map<String, String>,
    private val redirectUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        var accessToken: String? = null
        var refreshToken: String? = null
        if (viewModel.configProvider.isImpersonationEnabled) {
            val impersonationLoginUrl: String = viewModel.configProvider.impersonationLoginUrl
            if (impersonationLoginUrl.length > 0) {
                val uri = Uri.parse(impersonationLoginUrl)
                // These flags only test each parameter's presence and value; the token strings
                // themselves are read separately below.
                val hasAccess = uri.getBooleanQueryParameter("access", false)
                val hasRefresh = uri.getBooleanQueryParameter("refresh", false)
                accessToken = uri.getQueryParameter("access")
                refreshToken = uri.getQueryParameter("refresh")
                isLoginHandled.element = hasAccess && hasRefresh
            }
        } else if (!viewModel.configProvider.isAzureLoginEnabled) {
            isLoginHandled.element = queryParams.containsKey("access_token") && queryParams.containsKey("refresh_token")
            val accessTokenParam = queryParams["access_token"]
            val refreshTokenParam = queryParams["refresh_token"]
            accessToken = accessTokenParam
            refreshToken = refreshTokenParam
        } else {
            val azureRedirectUrl = viewModel.configProvider.azureRedirectUrl
            if (redirectUrl.startsWith(azureRedirectUrl)) {
                // If "code=" is absent, substringAfter returns the whole redirectUrl.
                val code = redirectUrl.substringAfter("code=")
                viewModel.viewModelScope.launch(block = AccessTokenLoginSuspendLambda(viewModel, code))
                // The login is marked handled as soon as the exchange is launched, before it
                // finishes; AccessTokenLoginSuspendLambda reports the exchange's own outcome.
                isLoginHandled.element = true
            }
        }
        // Both tokens stay null in the Azure branch, so registration here happens only in the
        // other two branches.
        if (isLoginHandled.element && accessToken != null && refreshToken != null) {
            viewModel.registerLogin(accessToken, refreshToken)
        }
    }
}
