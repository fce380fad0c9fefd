/*
 * Drives the terms-and-conditions screen by holding a UiState flow that starts with empty terms,
 * is filled from navigation arguments, and then moves through loading, error or success as the
 * user submits acceptance. When Compose navigation is enabled, the arguments are read from the
 * SavedStateHandle, Base64-decoded and parsed from JSON before initState runs.
 * submitTermsConditions sets loading and passes this ViewModel to SubmitTermsCoroutine. The
 * outcome arrives through handleSubmitTermsResult: success navigates to the dashboard and emits
 * TermsAcceptedEvent, and network errors become dialogs whose confirm action logs out through the
 * delegated LogoutViewModel.
 */
package com.melbevan.weldevex.feature.terms.conditions.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.TermsAndConditionArgs
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import app.config4.ConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import logout.LogoutEvent
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.navigation5.NavigationRoutes
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u905u459
import app.registry.u908u459
import app.resources.StringResources
import alsatia.RoleHolder
import app.session.RepositoryWrapper
import terms.conditions.SubmitTermsCoroutine
import terms.conditions.TermsAcceptedEvent
import terms.conditions.TermsConditionsEvent
import app.util.AppUtils
import app.util.NavigationHelper

/**
 * We use logoutEvent/logout from [LogoutViewModel], so
 * TermsConditionsViewModel must implement it and delegate to [logoutViewModel].
 */
class TermsConditionsViewModel(
    val postTermsConditionsUseCase: RepositoryWrapper,
    val logoutViewModel: LogoutViewModel,
    private val termsConditionsErrorMapper: RoleHolder,
    savedStateHandle: SavedStateHandle,
    @JvmField val appNavigator: AppNavigator,
    @JvmField val configProvider: ConfigProvider,
    navArgsDecoder: NavArgsDecoder,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    /**
     * Mutable backing for event, emitted both after a successful submission and when the logout
     * flow reports GoToLoggedInScreen.
     */
    @JvmField val _event = SingleEventLiveData<TermsConditionsEvent>()

    val event: LiveData<TermsConditionsEvent> = _event

    /**
     * Starts as Initial with TermsConditions(false, "", ""), so the screen has a value before any
     * arguments load.
     */
    private val _uiState =
        MutableStateFlow<UiState<TermsConditions, ErrorState>>(UiState.Initial(TermsConditions(false, "", "")))

    val uiState: StateFlow<UiState<TermsConditions, ErrorState>>
        get() = _uiState

    /**
     * Each state change below builds the next state from this snapshot through showData,
     * showLoading or showError.
     */
    val currentState: UiState<TermsConditions, ErrorState>
        get() = uiState.value

    init {
        // With Compose navigation disabled no arguments are read here, and the state stays Initial
        // until initState is called.
        if (configProvider.isComposeNavigationEnabled()) {
            // Decodes the saved-state key of the navigation arguments
            val keySeedSource = u908u459.љ()
            // (s or m) and (s.inv() or m.inv()) equals s xor m, and 0x7f1 is 2033, so the seed is
            // the source xor 2033, truncated to Short.
            val keySeed = ((keySeedSource or 0x7f1) and (keySeedSource.inv() or 2033.inv())).toShort()
            val keyCodes = IntArray("".length)
            val keyReader = u42f("")
            var keyLength = 0
            while (keyReader.`_҅`()) {
                val codePoint = keyReader.п()
                val glyph = u905u459.י(codePoint)
                val value = glyph.Ѝ(codePoint)
                // Mixing the index into the offset makes the same glyph produce a different value
                // at each position.
                val offset = keySeed.toInt() xor keyLength
                // (a and b) + (a or b) equals a + b, so this stores the value plus the offset.
                keyCodes[keyLength] = glyph.ъ((offset and value) + (offset or value))
                // Adds one; for 2 the result is (2 and 1) + (2 or 1) = 0 + 3 = 3.
                keyLength = (keyLength and 1) + (keyLength or 1)
            }
            // If the key is missing, or the JSON parse returns null, initState is skipped; the
            // stored value is URL-safe Base64 of UTF-8 JSON.
            savedStateHandle.get<String>(String(keyCodes, 0, keyLength))?.let { serializedArgs ->
                val decoded = Base64.decode(serializedArgs, Base64.URL_SAFE)
                AppUtils.fromJson(String(decoded, Charsets.UTF_8), TermsAndConditionArgs::class.java)?.let { args ->
                    viewModelScope.launch {
                        initState(args)
                    }
                }
            }
        }

        viewModelScope.launch {
            // Only GoToLoggedInScreen is acted on, which turns a finished login into the same
            // TermsAcceptedEvent that a successful submission emits.
            logoutViewModel.logoutEvent.observeForever {
                when (it) {
                    is LogoutEvent.GoToLogin -> {}
                    is LogoutEvent.GoToTermsAndConditions -> {}
                    is LogoutEvent.GoToLoggedInScreen -> {
                        _event.value = TermsAcceptedEvent
                    }

                    else -> {}
                }
            }
        }
    }

    fun initState(termsConditionsArgs: TermsAndConditionArgs) {
        _uiState.value = currentState.showData(termsConditionsArgs.termsConditions)
    }

    fun submitTermsConditions() {
        // Loading is set before the launch so it shows at once; the coroutine gets this ViewModel
        // and so can reach postTermsConditionsUseCase and handleSubmitTermsResult.
        _uiState.value = currentState.showLoading()

        viewModelScope.launch {
            SubmitTermsCoroutine(this@TermsConditionsViewModel).run()
        }
    }

    override fun logout() {
        logoutViewModel.logout()
    }

    /**
     * A retry resubmits and goes through loading again.
     */
    fun onConnectivityErrorClicked() {
        submitTermsConditions()
    }

    private fun handleError(errorState: ErrorState) {
        val onDialogAction = { logout() }

        // Only NetworkError is rewritten; a role-resolution failure or a missing driver record
        // gets a message-only dialog, any other code gets a titled generic dialog, and both log
        // out on confirm.
        val updatedErrorSate: ErrorState = when (errorState) {
            is ErrorState.NetworkError -> {
                when (errorState.errorCode) {
                    ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE,
                    ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> {
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                message = StringResources.you_are_not_currently_part_desc,
                                confirmButtonText = StringResources.ok,
                                confirmAction = onDialogAction,
                            )
                        )
                    }

                    else -> {
                        APIError.APIErrorDialog(
                            APIError.APIErrorDialog.DialogInfo(
                                title = StringResources.it_seems_that_we_can_not_log_you_desc,
                                message = StringResources.it_seems_that_we_can_not_perform_this_desc,
                                confirmButtonText = StringResources.ok,
                                confirmAction = onDialogAction,
                            )
                        )
                    }
                }
            }

            else -> errorState // Pass through
        }

        _uiState.value = currentState.showError(updatedErrorSate)
    }

    private fun handleSuccess() {
        if (configProvider.isComposeNavigationEnabled()) {
            val seed = u42a.љ()
            NavigationHelper.navigate(
                appNavigator,
                AppUtils.appendPathParams(
                    NavigationRoutes.DashboardRoute.route,
                    u429.Ŭ(
                        "",
                        ((seed or 0x2434) and (seed.inv() or 9268.inv())).toShort(),
                        (u42a.љ() xor 0x7cd0).toShort(),
                    ) to false,
                ),
            )
        }
        // Emitted whether or not navigation ran, so observers learn of acceptance in either
        // navigation mode.
        _event.value = TermsAcceptedEvent
    }

    fun handleSubmitTermsResult(resultType: ResultType<Unit>) {

        // Success navigates and signals; Error forwards its state to handleError for mapping.
        when (resultType) {
            is ResultType.Success -> handleSuccess()
            is ResultType.Error -> handleError(resultType.state)
        }
    }
}
