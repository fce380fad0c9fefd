/*
 * Backs the privacy consent screen by exposing one UiState flow. The flow starts as content and is
 * replaced with loading or error states as the user acts. Choosing consent stores the choice in
 * preferences, switches analytics on or off, then starts the user-type routing. handleError turns
 * network error codes into dialogs or overlays whose buttons either log out or retry that routing.
 * Logout calls are delegated to the injected LogoutViewModel, and its logout events are collected
 * for the ViewModel's lifetime so the screen can return to login.
 */
package com.melbevan.weldevex.feature.privacy.consent.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.consent.ConsentOptionsErrorMapper
import app.consent.UserTypeRouter
import app.database.ConfigDao
import app.experiments.AmplitudeExperiments
import app.logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.ConsentOptionsScreen
import app.navigation5.NavigationRoute
import app.navigation5.TermsSettingsScreen
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.Helpers
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.resources.Drawables
import app.resources.StringResources
import app.session.UserSessionInitializer
import app.startup.PrivacyAnalyticsSettings
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import util.navigate

class ConsentOptionsViewModel(
    internal val repository: ConfigDao,
    val logoutViewModel: LogoutViewModel,
    val userTypeAndAssociationCheckUseCase: UserSessionInitializer,
    private val consentOptionsErrorMapper: ConsentOptionsErrorMapper,
    @JvmField val appNavigator: AppNavigator,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    /**
     * Starts as Content so the screen renders immediately, without waiting for any load.
     */
    private val _uiState = MutableStateFlow<UiState<Unit, ErrorState>>(UiState.Content(Unit))
    val uiState: StateFlow<UiState<Unit, ErrorState>> = _uiState

    /**
     * Each state change is derived from the value at the moment of the call, so a loading state
     * set earlier is carried into showError.
     */
    private val currentState: UiState<Unit, ErrorState>
        get() = _uiState.value

    init {
        viewModelScope.launch {
            // returns to the login screen once a logout has happened
            logoutViewModel.logoutEvent.asFlow().collect { navigateToLogin() }
        }
    }

    fun handleError(error: ErrorState) {
        // A WRONG_ROLE error shows a dialog whose confirm button calls logout; a
        // DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE error shows an overlay whose try-again button reruns
        // checkUserTypeAndNavigate.
        val onLogout: () -> Unit = ::logout
        val onRetryConsentLoad: () -> Unit = { checkUserTypeAndNavigate() }
        // network errors become a dialog or an overlay; other errors are shown as they are
        val mappedError = if (error is ErrorState.NetworkError) {
            when (error.errorCode) {
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND, ApiErrorCode.WRONG_ROLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        StringResources.something_went_wrong,
                        StringResources.you_are_not_currently_part_desc,
                        StringResources.ok,
                        confirmAction = onLogout,
                    )
                )
                ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE -> APIError.APIErrorOverlay(
                    APIError.APIErrorOverlay.OverlayErrorInfo(
                        Drawables.ic_vehicle_outline,
                        Drawables.ic_circle_cross,
                        StringResources.could_not_fetch_data,
                        buttonTextPositive = StringResources.try_again,
                        positiveAction = onRetryConsentLoad,
                    )
                )
                else -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        StringResources.it_seems_that_we_can_not_log_you_desc,
                        StringResources.it_seems_that_we_can_not_perform_this_desc,
                        StringResources.ok,
                        confirmAction = onRetryConsentLoad,
                    )
                )
            }
        } else {
            // Non-network errors pass through unchanged, so their own content is what the UI
            // shows.
            error
        }
        _uiState.value = currentState.showError(mappedError)
    }

    private fun navigateToLogin() = appNavigator.navigate(NavigationRoute.LOGIN, ConsentOptionsScreen.INSTANCE.route, true)

    fun checkUserTypeAndNavigate() {
        // Loading is set before the coroutine starts, so the UI shows progress for the whole
        // routing run.
        _uiState.value = currentState.showLoading()
        viewModelScope.launch {
            // resolves the user type and association, then routes on or reports the failure
            UserTypeRouter(this@ConsentOptionsViewModel).navigate()
        }
    }

    fun navigateToPrivacyPolicy() {
        // The seed xor constant is truncated to 16 bits before it is passed with the input to
        // Helpers.decode, and the result becomes the route argument.
        appNavigator.navigate(TermsSettingsScreen.toRoute(Helpers.decode("", (SeededRandom.seed() xor 0x77a0).toShort())))
    }

    fun onPrivacyConsentSelected(isAccepted: Boolean) {
        // The cast throws ClassCastException unless the injected ConfigDao also implements
        // PrivacyAnalyticsSettings.
        val settings = repository as PrivacyAnalyticsSettings
        val editor = (settings.preferenceStore as AmplitudeExperiments).preferences.edit()
        // the preference key is kept encoded
        val key = (SeedRandom.seed() xor 0x6f40).toShort().toInt()
        // Sized to the input length, since each input code point yields exactly one output slot.
        val codePoints = IntArray("".length)
        val reader = CharReader("")
        var length = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CodePointCodec.of(codePoint)
            // Each code point is shifted down by its index xor key, so neighbouring positions use
            // different offsets.
            codePoints[length] = codec.encode(codec.decode(codePoint) - (length xor key))
            length++
        }
        // apply writes asynchronously, so routing below may start before the value reaches disk.
        editor.putBoolean(String(codePoints, 0, length), isAccepted).apply()
        settings.setAnalyticsEnabled(isAccepted)
        // Routing continues whether consent was accepted or declined.
        checkUserTypeAndNavigate()
    }
}
