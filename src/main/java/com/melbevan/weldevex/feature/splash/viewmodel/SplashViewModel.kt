/*
 * Drives the splash and sign-in screen: it holds a SplashUiState, turns UI events into state
 * changes or navigation, and takes a signed-in user on to the next screen. A random code verifier
 * made at construction is used twice: getLoginUrl hashes it into the code challenge for the Azure
 * login URL, and getTokens sends it with the authorization code that comes back on the redirect.
 * shouldHandleRedirects starts sign-in in one of two ways: impersonation cookies give tokens
 * directly, or a redirect code is exchanged for an access token and then an IAM token.
 * registerLogin then saves the tokens, registers for push, and checks terms and consent, which
 * decides the next destination.
 */
package com.melbevan.weldevex.feature.splash.viewmodel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import auth.CodeExchange
import repository.holder.DataRepositoryHolder
import auth.IamToken
import repository.holder.PrivacyAnalyticsSettingsHolder
import authtokens.TokenStorage
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import app.config4.ConfigProvider
import context.ContextHolder
import domain.LoadTermsConditions
import app.session.UserSessionInitializer as UserTypeAndAssociationCheck
import app.livedata.SingleEventLiveData
import app.contentcheck.ContentPresenceChecker
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.RouteKeys as ConsentDestination
import app.navigation5.NavigationRoutes.DashboardRoute as DashboardDestination
import navigation.NoVehicleDestination
import app.navigation5.SettingsRoute as SettingsDestination
import app.navigation5.NavigationRoute as SplashDestination
import navigation.TermsAndConditionsDestination
import app.navigation5.DriverVehicleDetailsScreen.INSTANCE as VehicleDetailsDestination
import app.navigation5.VehicleHistoryScreen as VehicleHistoryDestination
import app.navigation5.ProductivityScreen as ProductivityDestination
import app.splash.init.LoginStatusCheckSuspendLambda
import app.splash.init.UserRoleCheckSuspendLambda
import app.push.registration.PushRegistrationManager
import settings.mapping.UserSettingUseCase
import connectivity.error.ConnectivityErrorBase
import connectivity.error.FleetManagerActionLambda
import connectivity.error.LoginWebViewResourceLoaded
import connectivity.error.LoginWebViewState
import connectivity.error.LoginWebViewStateCleared
import connectivity.error.LoginWebViewStateIdle
import connectivity.error.LoginWebViewStateReload
import connectivity.error.SplashContinueEvent
import splashmodel.SplashEvent
import splashmodel.SplashNavigationEvent
import connectivity.error.SplashUiState
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.lang.reflect.InvocationTargetException

/**
 * Starts with the splash animation, loading, no error and an idle web view, and passes the
 * LogoutViewModel members on to the injected logoutViewModel.
 */
class SplashViewModel internal constructor(
    private val logoutViewModel: LogoutViewModel,
    internal val configProvider: ConfigProvider,
    private val saveTokensUseCase: TokenStorage,
    private val fordAnalytics: AnalyticsTracker,
    internal val checkLoginStatusUseCase: ContentPresenceChecker,
    private val loadTermsConditionsUseCase: LoadTermsConditions,
    internal val userTypeAndAssociationCheckUseCase: UserTypeAndAssociationCheck,
    private val checkConsentFlowUseCase: PrivacyAnalyticsSettingsHolder,
    private val pushNotificationRegistrationUseCase: PushRegistrationManager,
    private val userSettingsUseCase: UserSettingUseCase,
    private val networkUtils: ContextHolder,
    private val appNavigator: AppNavigator,
    private val codeExchangeUseCase: CodeExchange,
    internal val accessTokenUseCase: DataRepositoryHolder,
    internal val iAMTokenUseCase: IamToken
) : BaseViewModel<SplashUiState, ConnectivityErrorBase>(
    SplashUiState(
        showSplashAnimation = true, isLoading = true, errorState = ErrorState.NoError,
        loginWebViewState = LoginWebViewStateIdle
    )
), LogoutViewModel {

    private val _navigationEvent = SingleEventLiveData<SplashNavigationEvent>()
    val navigationEvent: LiveData<SplashNavigationEvent> = _navigationEvent
    /**
     * Set once in init and read by getLoginUrl and getTokens; the challenge in the login URL only
     * matches the later exchange if both read this same value.
     */
    internal var codeVerifierString: String

    init {
        // Generate Code Verifier
        val secureRandom = SecureRandom()
        // 64 random bytes come out as 86 characters of URL-safe base64 with no padding, because
        // 512 bits in 6-bit characters round up to 86.
        val codeVerifier = ByteArray(64)
        secureRandom.nextBytes(codeVerifier)
        codeVerifierString =
            Base64.encodeToString(codeVerifier, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Sets ConnectivityError unless the active network has a Wi-Fi, cellular or Ethernet
     * transport. A good connection returns without changing state, so an earlier error stays until
     * NetworkErrorDismissed clears it.
     */
    private fun checkNetworkConnection() {
        val method = Class.forName("").getMethod("", Class.forName(""))
        val service = try {
            method.isAccessible = true
            method.invoke(networkUtils.context, "")
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val connectivityManager = service as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // With no active network, or no capabilities for it, control falls through to the error
        // state.
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

            if (networkCapabilities != null
                && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
            ) {
                return
            }
        }
        setState { copy(errorState = ErrorState.ConnectivityError) }
    }

    /**
     * Two steps in a row: the redirect code plus verifier gives an access token, and only that
     * token is sent for the IAM token. The IAM pair is what registerLogin saves, and a failure at
     * either step only sets errorState.
     */
    private fun getTokens(authCode: String) {
        viewModelScope.launch {
            when (val response = accessTokenUseCase.getAccessToken(authCode, codeVerifierString)) {
                is ResultType.Success -> {
                    when (val iamResponse = iAMTokenUseCase.getIamToken(response.data.accessToken)) {
                        is ResultType.Success -> registerLogin(
                            accessToken = iamResponse.data.accessToken,
                            refreshToken = iamResponse.data.refreshToken
                        )
                        is ResultType.Error -> handleError(iamResponse.state)
                    }
                }
                is ResultType.Error -> {
                    handleError(response.state)
                }
            }
        }
    }

    internal fun handleError(errorState: ErrorState) {
        setState { copy(errorState = errorState) }
    }

    /**
     * A Success whose text and version are both empty means there are no terms to accept, so
     * consent and then user role are checked. Any other Success opens the terms screen with that
     * data.
     */
    private fun handleTermsAndConditionsResult(result: ResultType<TermsConditions>) {
        when (result) {
            is ResultType.Error -> handleError(result.state)
            is ResultType.Success -> {
                // Both fields must be empty; for example, an empty text with a non-empty version
                // still goes to the terms screen.
                if (result.data.text.isEmpty() && result.data.version.isEmpty()) {
                    val hasConsentChecked = checkConsentFlowUseCase.hasConsentBeenChecked()
                    // Either flag being false sends the user to consent, so (true, false) gives
                    // ToConsent and only (true, true) reaches the user-type check.
                    if (!hasConsentChecked.first || !hasConsentChecked.second) {
                        updateNavigationEvent(SplashNavigationEvent.ToConsent)
                        return
                    }
                    checkUserTypeAndBraleNia()
                    return
                }
                updateNavigationEvent(
                    SplashNavigationEvent.ToTermsAndConditions(TermsAndConditionArgs(result.data))
                )
            }
        }
    }

    /**
     * With impersonation on, terms and consent are skipped and the user-type check starts straight
     * away.
     */
    internal suspend fun loadTermsAndConditions() {
        if (configProvider.isImpersonationEnabled()) {
            checkUserTypeAndBraleNia()
            return
        }
        val result = loadTermsConditionsUseCase.load()
        handleTermsAndConditionsResult(result)
    }


    internal suspend fun registerDeviceToken() {
        pushNotificationRegistrationUseCase.ensureRegistered()
    }

    /**
     * Runs in order in one coroutine: tokens are saved before push registration, then terms
     * loading may pick a destination before the driver settings fetch and the analytics event run.
     */
    internal suspend fun registerLogin(accessToken: String, refreshToken: String) {
        saveTokensUseCase.saveTokens(accessToken, refreshToken)
        registerDeviceToken()
        loadTermsAndConditions()
        userSettingsUseCase.fetchDriverSettings()
        fordAnalytics.trackEvent("", null)
    }

    private fun trackLoginViewed() {
        fordAnalytics.trackEvent("", null)
    }

    /**
     * Every destination except ToSettings passes the splash route and true to the navigator;
     * settings uses the one-argument call.
     */
    internal fun updateNavigationEvent(navigationEvent: SplashNavigationEvent) {
        when (navigationEvent) {
            SplashNavigationEvent.ToConsent ->
                appNavigator.navigateTo(ConsentDestination.route, SplashDestination.route, true)
            SplashNavigationEvent.ToSettings ->
                appNavigator.navigateTo(SettingsDestination.route)
            SplashNavigationEvent.ToDashboard ->
                appNavigator.navigateTo(DashboardDestination.route, SplashDestination.route, true)
            is SplashNavigationEvent.ToVehicleDetails ->
                appNavigator.navigateTo(VehicleDetailsDestination.route, SplashDestination.route, true)
            is SplashNavigationEvent.ToProductivity ->
                appNavigator.navigateTo(ProductivityDestination.route, SplashDestination.route, true)
            is SplashNavigationEvent.ToTermsAndConditions ->
                appNavigator.navigateTo(
                    TermsAndConditionsDestination.createRoute(navigationEvent.args),
                    SplashDestination.route,
                    true
                )
            is SplashNavigationEvent.ToNoVehicle ->
                appNavigator.navigateTo(NoVehicleDestination.route, SplashDestination.route, true)
            // The history route is built from default arguments with comingFromSplash set to true.
            SplashNavigationEvent.ToVehicleHistory ->
                appNavigator.navigateTo(
                    VehicleHistoryDestination.toRoute(VehicleHistoryArgs.init().copy(comingFromSplash = true)),
                    SplashDestination.route,
                    true
                )
        }
    }

    /**
     * Runs the login-status check as a coroutine on viewModelScope, so it is cancelled when the
     * view model is cleared.
     */
    fun checkLoginStatus(loginWebViewState: LoginWebViewState) {
        viewModelScope.launch(block = LoginStatusCheckSuspendLambda(this, loginWebViewState))
    }

    /**
     * Runs on viewModelScope too, and is reached from terms handling, impersonation and the
     * CheckUserType event.
     */
    fun checkUserTypeAndBraleNia() {
        viewModelScope.launch(block = UserRoleCheckSuspendLambda(this))
    }

    /**
     * The first enabled mode wins: impersonation, then onboarding signup, then Azure with a code
     * challenge, and otherwise the default login URL.
     */
    fun getLoginUrl(): String {
        if (configProvider.isImpersonationEnabled()) {
            return configProvider.getImpersonationLoginUrl()
        }
        if (configProvider.isOnboardingEnabled()) {
            return configProvider.getLoginWithSignupUrl()
        }
        if (configProvider.isAzureLoginEnabled()) {
            val azureLoginUrl = configProvider.getAzureLoginUrl()
            val azureClientId = configProvider.getAzureClientId()
            // The redirect URL is percent-encoded so it can sit inside the login URL's query.
            val redirectUrl = Uri.encode(configProvider.getAzureRedirectUrl())
            // Code challenge derived from the code verifier
            val bytes = codeVerifierString.toByteArray(Charsets.UTF_8)
            val messageDigest = MessageDigest.getInstance("")
            // The verifier's UTF-8 bytes are hashed, and the digest is base64-encoded URL-safe
            // with no wrapping or padding, matching how the verifier itself was encoded.
            messageDigest.update(bytes, 0, bytes.size)
            val codeChallenge = Base64.encodeToString(
                messageDigest.digest(),
                Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
            )
            return azureLoginUrl + "" + azureClientId + "" + redirectUrl + "" + codeChallenge
        }
        return configProvider.getLoginUrl()
    }

    /**
     * Logout state and actions are read straight from the injected logoutViewModel, so this class
     * keeps no logout state of its own.
     */
    override val logoutEvent: LiveData<LogoutEvent>
        get() = logoutViewModel.logoutEvent

    override fun logout() {
        logoutViewModel.logout()
    }

    /**
     * Each event either changes the UI state, starts a coroutine or navigates; none of them
     * returns a value.
     */
    override fun reduce(event: ConnectivityErrorBase) {
        when (event) {
            SplashEvent.SettingsClicked -> updateNavigationEvent(SplashNavigationEvent.ToSettings)
            SplashEvent.PageLoadingStarted -> setState { copy(isLoading = true) }
            SplashEvent.PageLoadingFinished -> setState { copy(isLoading = false) }
            SplashEvent.TrackAnalyticsEvent -> fordAnalytics.trackEvent("", null)
            SplashEvent.CheckNetworkConnection -> checkNetworkConnection()
            SplashEvent.NetworkErrorDismissed -> setState { copy(errorState = ErrorState.NoError) }
            SplashEvent.StartLogin -> checkLoginStatus(LoginWebViewStateCleared)
            // Retry and resume both reload the login web view, while StartLogin and
            // FleetManagerActionLambda start from a cleared view.
            SplashEvent.RetryLogin,
            SplashEvent.ResumeLogin -> checkLoginStatus(LoginWebViewStateReload)
            SplashEvent.CheckUserType -> checkUserTypeAndBraleNia()
            SplashEvent.Logout -> logout()
            // Shows the cleared web view directly, without running the login-status check.
            SplashContinueEvent -> showLoginWebView(LoginWebViewStateCleared)
            FleetManagerActionLambda -> checkLoginStatus(LoginWebViewStateCleared)
            is LoginWebViewResourceLoaded ->
                if (event.url.contains(LOGIN_STOP_LOADING) || event.url.contains(FORGOT_PASSWORD_STOP_LOADING)) {
                    // Loading is only cleared when the loaded URL contains either stop-loading
                    // marker; other resources leave the spinner as it was.
                    setState { copy(isLoading = false) }
                }
        }
    }

    /**
     * Impersonation cookies are checked before the Azure redirect. With impersonation on, both
     * cookies must be present, or the URL check is used instead.
     */
    fun shouldHandleRedirects(url: String, cookies: Map<String, String>): Boolean {
        var shouldHandle = false
        // The returned flag only reflects what the coroutine does before it first suspends.
        viewModelScope.launch {
            val accessToken = cookies[IMPERSONATION_ACCESS_TOKEN]
            val refreshToken = cookies[IMPERSONATION_REFRESH_TOKEN]
            if (configProvider.isImpersonationEnabled() && accessToken != null && refreshToken != null) {
                shouldHandle = true
                registerLogin(accessToken, refreshToken)
            } else if (url.startsWith(configProvider.getAzureRedirectUrl())) {
                // A redirect URL without the code parameter is left alone, and no token exchange
                // starts.
                val authCode = Uri.parse(url).getQueryParameter(AZURE_TOKEN_CODE)
                if (authCode != null) {
                    shouldHandle = true
                    getTokens(authCode)
                }
            }
        }
        return shouldHandle
    }

    /**
     * Only replaces loginWebViewState; loading and error state stay as they were.
     */
    fun showLoginWebView(loginWebViewState: LoginWebViewState) {
        setState { copy(loginWebViewState = loginWebViewState) }
    }

    /**
     * Keys and markers used by reduce and shouldHandleRedirects to match web view URLs, cookies
     * and redirect parameters.
     */
    companion object {
        const val SCOPE_QUERY = ""
        const val RESPONSE_TYPE_QUERY = ""
        const val RESOURCE_PASSED_VALIDATION = ""
        const val REFRESH_TOKEN = ""
        const val REDIRECT_QUERY = ""
        const val LOGIN_STOP_LOADING = ""
        const val IMPERSONATION_REFRESH_TOKEN = ""
        const val IMPERSONATION_ACCESS_TOKEN = ""
        const val FORGOT_PASSWORD_STOP_LOADING = ""
        const val CODE_CHALLENGE_QUERY = ""
        const val CODE_CHALLENGE_METHOD = ""
        const val CLIENT_ID_QUERY = ""
        const val AZURE_TOKEN_CODE = ""
        const val ACCESS_TOKEN = ""
    }
}
