/*
 * Builds the splash and login screen in Compose. SplashScreen connects the web view client's
 * callbacks to the view model, sets up the notification permission request and passes the
 * collected UI state to SplashContent. SplashContent plays a one-shot splash animation first.
 * After it, SplashContent shows the login web view, a loading overlay and error layers, each
 * chosen by a field of that state. User actions and web view events go back to the view model as
 * events, and the view model produces the next state.
 */
package app.rolemap

import android.Manifest
import android.os.Build
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation as AnimationView
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes as RawResSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState as animateCompositionAsState
import app.battery.status.ScreenContentLambda
import app.feature.lambdas.ViewModelMethodReference
import app.resources.AppResources
import app.resources9.SplashResources
import app.ui.components.LoadingOverlay as LoadingFullScreen
import app.contact.ActionDispatchLambda as PermissionRequester
import ui.launcher.rememberPermissionRequest
import app.util.AppUtils
import com.airbnb.lottie.compose.rememberLottieComposition as rememberAnimationComposition
import app.ixnerix.CookieWebViewClient
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import connectivity.error.FleetManagerActionLambda
import splashmodel.SplashEvent.CheckNetworkConnection as HandleConnectivityError
import connectivity.error.LoginWebViewResourceLoaded
import connectivity.error.LoginWebViewStateIdle
import connectivity.error.LoginWebViewStateReload
import connectivity.error.SplashContinueEvent
import splashmodel.SplashEvent.StartLogin as SplashLoginEvent
import splashmodel.SplashEvent.Logout as SplashLogoutEvent
import splashmodel.SplashEvent.RetryLogin as SplashRetryEvent
import connectivity.error.SplashUiState
import dialogs.ConfirmDialog
import errorui.ErrorStateComposables.showErrorState as ShowErrorState

@Composable
internal fun TopEndContent(modifier: Modifier, onAction: ViewModelMethodReference) {
    // Renders nothing.
}

@Composable
internal fun LoginWebView(
    state: SplashUiState,
    loginWebViewClient: CookieWebViewClient,
    onAction: ViewModelMethodReference,
    loginUrl: String
) {
    // The update block fills this local reference so the back handler can move the web view back;
    // before update has run it is null and back does nothing.
    var webView: WebView? = null
    Box {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Script, DOM storage and multiple-window support are enabled together so the
                    // login page can run and open pop-ups, which arrive in onCreateWindow below;
                    // zoom is turned off.
                    settings.apply {
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        setSupportMultipleWindows(true)
                        javaScriptCanOpenWindowsAutomatically = true
                        setSupportZoom(false)
                    }
                    webViewClient = loginWebViewClient
                    webChromeClient = object : WebChromeClient() {
                        override fun onCreateWindow(
                            webView: WebView,
                            isDialog: Boolean,
                            isUserGesture: Boolean,
                            resultMsg: Message
                        ): Boolean {
                            // A pop-up request gets a fresh WebView sharing the same client,
                            // handed back through the message's WebViewTransport; sending the
                            // message lets WebView connect it, and returning true reports the
                            // window as created.
                            val newWebView = WebView(context).apply {
                                settings.javaScriptEnabled = true
                                webViewClient = loginWebViewClient
                            }
                            val transport = resultMsg.obj as WebView.WebViewTransport
                            transport.webView = newWebView
                            resultMsg.sendToTarget()
                            return true
                        }
                    }
                    // Runs once, when the view is created, since AndroidView calls factory only
                    // once per view; a later change of loginUrl does not reload the page here.
                    loadUrl(loginUrl)
                }
            },
            update = {
                webView = it
                if (state.loginWebViewState == LoginWebViewStateReload) {
                    // On a reload request the view model is told first, then the cache (including
                    // disk files) and the web data are cleared before the page is reloaded.
                    onAction(SplashContinueEvent)
                    it.clearCache(true)
                    AppUtils.clearWebViewData(it)
                    it.reload()
                }
            }
        )
        // While this composable is present, back presses step through the web view's history
        // instead of leaving the screen.
        BackHandler {
            webView?.goBack()
        }
        TopEndContent(
            Modifier.align(Alignment.TopEnd),
            onAction = onAction
        )
    }
}

@Composable
fun ErrorDialog(
    state: ErrorState,
    onRetry: () -> Unit,
    onLogout: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only NetworkError shows a dialog, chosen by its error code; every other state composes
    // nothing here.
    when (state) {
        is ErrorState.NetworkError -> {
            when (state.errorCode) {
                // OK is the only button, and it retries.
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> {
                    ConfirmDialog.showConfirmDialog(
                        confirmButtonText = AppResources.StringResources.ok,
                        messageResource = AppResources.StringResources.you_are_not_currently_part_desc,
                        onConfirm = onRetry,
                    )
                }

                // Confirm retries, while the log-out-labelled cancel button logs out.
                ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE -> {
                    ConfirmDialog.showConfirmDialog(
                        cancelButtonText = AppResources.StringResources.log_out,
                        confirmButtonText = AppResources.StringResources.ok,
                        messageResource = AppResources.StringResources.you_are_not_currently_part_desc,
                        onConfirm = onRetry,
                        onCancel = onLogout,
                    )
                }

                else -> {
                    // Any other code shows a titled message whose OK calls onDismiss, which
                    // SplashContent maps to the login event.
                    ConfirmDialog.showConfirmDialog(
                        title = AppResources.StringResources.it_seems_that_we_can_not_log_you_desc,
                        messageResource = AppResources.StringResources.it_seems_that_we_can_not_perform_this_desc,
                        confirmButtonText = AppResources.StringResources.ok,
                        onConfirm = onDismiss,
                    )
                }
            }
        }

        else -> {
        }
    }

}

@Composable
internal fun SplashContent(
    state: SplashUiState,
    loginWebViewClient: CookieWebViewClient,
    viewModel: SplashViewModel,
    permissionState: PermissionRequester?,
) {

    // While the splash animation is flagged, nothing else is composed; the web view, overlay and
    // errors appear only after it.
    if (state.showSplashAnimation) {
        SplashLoadingIndicator(ViewModelMethodReference(viewModel, 19), permissionState)
    } else {
        // Idle means no login page yet; any other state keeps the web view composed, so it stays
        // in place while loading or errors are shown above it.
        if (state.loginWebViewState != LoginWebViewStateIdle) {
            LoginWebView(
                state = state,
                loginWebViewClient = loginWebViewClient,
                onAction = ViewModelMethodReference(viewModel, 20),
                loginUrl = viewModel.getLoginUrl()
            )
        }
        // It is composed after the web view inside the same parent, so the overlay is drawn on top
        // of the page.
        if (state.isLoading)
            LoadingFullScreen(
                color = FordTheme.colors.loadingBackground
            )
        // Both the dialog and ShowErrorState are composed for the same error; ShowErrorState's
        // generic error action sends the login event.
        if (state.errorState != ErrorState.NoError) {
            Box {
                ErrorDialog(
                    state.errorState,
                    onRetry = { viewModel.onEvent(SplashRetryEvent) },
                    onLogout = { viewModel.onEvent(SplashLogoutEvent) },
                    onDismiss = { viewModel.onEvent(SplashLoginEvent) }
                )
                ShowErrorState(
                    errorState = state.errorState,
                    onConnectivityErrorAction = { viewModel.onEvent(HandleConnectivityError) },
                    onAuthorizationErrorAction = { viewModel.onEvent(SplashRetryEvent) },
                    onGenericErrorAction = { viewModel.onEvent(SplashLoginEvent) },
                    Unit
                )
            }
        }
    }

}

@Composable
fun SplashLoadingIndicator(
    onUiEvent: ViewModelMethodReference,
    permissionState: PermissionRequester?
) {
    // The composition loads asynchronously, so its value is null at first; it plays once at double
    // speed, and progress reaches 1f only when that single pass ends.
    val splashComposition = rememberAnimationComposition(RawResSpec(SplashResources.splashscreen))
    val splashProgress =
        animateCompositionAsState(splashComposition.value, speed = 2f, iterations = 1)
    AnimationView(
        splashComposition.value,
        { splashProgress.value },
        Modifier.background(FordTheme.colors.splashBackground)
            .fillMaxWidth()
            .fillMaxHeight()
    )

    // At the end of the pass the notification permission is requested when a requester exists (it
    // is null below API 33), and then the view model is told to continue.
    if (splashProgress.value == 1f) {
        permissionState?.invoke()
        onUiEvent(FleetManagerActionLambda)
    }
}

@Composable
internal fun SplashScreen(
    viewModel: SplashViewModel = hiltViewModel(),
    loginWebViewClient: CookieWebViewClient
) {
    // The client's callbacks are reassigned on every composition, so page loads and cookie checks
    // reach the current view model.
    loginWebViewClient.apply {
        onResourceLoaded = { url: String -> viewModel.onEvent(LoginWebViewResourceLoaded(url)) }
        @Suppress("UNCHECKED_CAST")
        cookieFilter = ScreenContentLambda(viewModel, 21) as (String, Map<String, String>) -> Boolean
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices get null and
    // the splash skips the request; both callbacks passed here are the do-nothing actions.
    val permissionState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        rememberPermissionRequest(
            Manifest.permission.POST_NOTIFICATIONS,
            NoOpAction.noOp,
            NoOpAction.noOpAlt
        )
    } else null
    AppTheme(false) {
        // Collects the view model state only while the lifecycle is at least STARTED, and
        // recomposes the content on each new value.
        val splashUiState = viewModel.state.collectAsStateWithLifecycle()
        SplashContent(
            state = splashUiState.value,
            loginWebViewClient = loginWebViewClient,
            viewModel = viewModel,
            permissionState = permissionState
        )
    }
}
