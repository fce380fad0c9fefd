/*
 * Builds the oil-life screen state from navigation arguments and, when those arguments carry no
 * MimeDex, from a vehicle-details fetch. Arguments come either from the saved-state handle, when
 * compose navigation is enabled, or through initState. Either way the data reaches
 * handleMimeDexData, which records an analytics event and then publishes data or an error into
 * uiState. Errors pass through handleError, which turns network errors into dialogs or an overlay
 * whose buttons call navigateBack or navigateToLogin. Navigation calls reach appNavigator only
 * when compose navigation is enabled, while the one-shot events are always posted.
 */
package com.melbevan.weldevex.feature.oil.life.viewmodel

import android.util.Base64
import analytics3.FordAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.util.AppUtils as JsonUtils
import app.livedata.SingleEventLiveData
import logout.LogoutViewModel
import mapper.OilLifeErrorMapper
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.registry._u459_7
import app.registry.u13a5u459
import app.registry.u40f
import app.registry.u41f
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u45d
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u905u459
import app.resources.Drawables
import app.resources.StringResources
import util.AnalyticsUtil
import app.vehicle.VehicleDetailsLoader
import com.melbevan.weldevex.feature.oil.life.model.Event
import com.melbevan.weldevex.feature.oil.life.model.MimeDexUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleHealth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Logout members are delegated to the injected logoutViewModel, so callers can use its API
 * directly through this class.
 */
class MimeDexViewModel(
    private val fordAnalytics: FordAnalytics,
    internal val vehicleHealthItemUseCase: VehicleDetailsLoader,
    internal val logoutViewModel: LogoutViewModel,
    private val mimeDexErrorMapper: OilLifeErrorMapper,
    private val configProvider: ConfigProvider,
    internal val appNavigator: AppNavigator,
    navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LogoutViewModel by logoutViewModel {

    /**
     * Receives NavigateBack and NavigateToLogin on every navigation request, whether or not the
     * compose-navigation flag lets appNavigator act.
     */
    private val _event = SingleEventLiveData<Event>()
    val event = _event

    /**
     * Starts as Initial with UNAVAILABLE, no level, -1 for both alert thresholds and not visible;
     * these values stay until a showData replaces them.
     */
    private val _uiState =
        MutableStateFlow<UiState<MimeDexUiState, ErrorState>>(
            UiState.Initial(MimeDexUiState(MimeDexIndicator.UNAVAILABLE, null, -1, -1, false))
        )
    val uiState: StateFlow<UiState<MimeDexUiState, ErrorState>> = _uiState

    /**
     * Stored on each argument load so that retry fetches again for the same vehicle; it falls back
     * to empty text when the arguments or their vehicleId are null.
     */
    internal var vehicleId = ""

    init {
        // Without compose navigation nothing is read here, and the host must call initState to
        // load anything; a missing saved-state entry also leaves the state at Initial.
        if (configProvider.isComposeNavigationEnabled()) {
            val argsParam: String? = savedStateHandle[
                u41f.亱("", (u4eb1.љ() xor 0x6f99).toShort(), (u4eb1.љ() xor 0x4cd1).toShort())
            ]
            argsParam?.let {
                // The argument is URL-safe Base64 of UTF-8 JSON; if parsing gives null args,
                // mimeDex is null and the fetch path runs with an empty vehicleId.
                val argsString = String(Base64.decode(it, Base64.URL_SAFE), Charsets.UTF_8)
                val args = JsonUtils.fromJson(argsString, MimeDexArgs::class.java)
                val mimeDex = args?.mimeDex
                vehicleId = args?.vehicleId ?: ""
                if (mimeDex == null) {
                    // Loading is set before the coroutine starts, so the screen leaves Initial
                    // immediately rather than after the fetch returns.
                    _uiState.value = getCurrentState().showLoading()
                    viewModelScope.launch {
                        vehicleHealthItemUseCase.getVehicleDetails(vehicleId).let(::handleVehicleHealthResponse)
                    }
                } else {
                    handleMimeDexData(mimeDex)
                }
            }
        }
        // Collected for the ViewModel's lifetime; each logout event tries to replace the stack
        // with login, which navigateTo ignores when compose navigation is off.
        viewModelScope.launch {
            logoutViewModel.logoutEvent.asFlow().collect {
                navigateTo { appNavigator.replaceToLogin() }
            }
        }
    }

    /**
     * Central gate for every appNavigator call, so turning the config flag off silences all direct
     * navigation from this class.
     */
    private fun navigateTo(navigationBlock: () -> Unit) {
        if (configProvider.isComposeNavigationEnabled()) {
            navigationBlock()
        }
    }

    /**
     * Same branching as the saved-state path in init, for hosts that pass MimeDexArgs themselves.
     */
    fun initState(mimeDexArgs: MimeDexArgs?) {
        val mimeDex = mimeDexArgs?.mimeDex
        vehicleId = mimeDexArgs?.vehicleId ?: ""
        if (mimeDex == null) {
            _uiState.value = getCurrentState().showLoading()
            viewModelScope.launch {
                vehicleHealthItemUseCase.getVehicleDetails(vehicleId).let(::handleVehicleHealthResponse)
            }
        } else {
            handleMimeDexData(mimeDex)
        }
    }

    fun retry() {
        // update transforms whatever state is current, so any data or error already held goes
        // through showLoading rather than being discarded.
        _uiState.update { it.showLoading(true) }
        viewModelScope.launch {
            vehicleHealthItemUseCase.getVehicleDetails(vehicleId).let(::handleVehicleHealthResponse)
        }
    }

    fun navigateBack() {
        // Both the direct pop and the event fire, so a host observing event while compose
        // navigation is on would see the request twice.
        navigateTo { appNavigator.popBackStack() }
        _event.value = Event.NavigateBack
    }

    fun navigateToLogin() {
        navigateTo { appNavigator.replaceToLogin() }
        _event.value = Event.NavigateToLogin
    }

    private fun getCurrentState() = uiState.value

    /**
     * Every fetch result funnels here, from init, initState and retry alike.
     */
    internal fun handleVehicleHealthResponse(resultType: ResultType<VehicleHealth>) {
        when (resultType) {
            is ResultType.Success -> handleVehicleHealthSuccessResponse(resultType.data)
            is ResultType.Error -> handleError(resultType.state)
        }
    }

    private fun handleVehicleHealthSuccessResponse(vehicleHealth: VehicleHealth) {
        // Any null link in the chain, whether vehicleInfo, metrics or mimeDexRemaining, sends the
        // response down the unavailable branch.
        val mimeDexRemaining = vehicleHealth.vehicleInfo
            ?.metrics
            ?.mimeDexRemaining
        if (mimeDexRemaining == null) {
            val mimeDexIndicator = MimeDexIndicator.UNAVAILABLE
            // The unavailable case is still reported to analytics, mapped the same way as a real
            // indicator level.
            val indicatorLevel = AnalyticsUtil.mapOilGaugeIndicatorToAnalytics(mimeDexIndicator).name
            val propertyName =
                u45d.आ("", (u42a.љ() xor 0x25bc).toShort(), (u42a.љ() xor 0x68e1).toShort())
            fordAnalytics.trackEvent(
                _u459_7.___15("", (u4e4d.љ() xor -0x22d3).toShort(), (u4e4d.љ() xor -0x7175).toShort()),
                hashMapOf(propertyName to indicatorLevel),
            )
            // The error text is built one slot at a time: each slot takes the reader's next code
            // point through its codec and subtracts messageOffset plus the slot's position, so
            // slot 3 subtracts messageOffset + 3.
            val messageOffset = (u43au459.љ() xor -0x6ef2).toShort()
            val messageChars = IntArray("".length)
            val messageReader = u42f("")
            var messageLength = 0
            while (messageReader.`_҅`()) {
                val codePoint = messageReader.п()
                val codec = u905u459.י(codePoint)
                messageChars[messageLength] = codec.ъ(codec.Ѝ(codePoint) - (messageOffset + messageLength))
                messageLength++
            }
            // GenericError is not a NetworkError, so handleError shows it as it is, with no
            // dialog.
            handleError(
                ErrorState.GenericError(
                    Exception(
                        String(messageChars, 0, messageLength)
                    )
                )
            )
        } else {
            handleMimeDexData(mimeDexRemaining)
        }
    }

    /**
     * Shared end point for embedded arguments and fetched data; the analytics event is sent before
     * the oilLevel check, so it is recorded even when an error follows.
     */
    private fun handleMimeDexData(mimeDexRemaining: MimeDex) {
        val indicatorLevel = AnalyticsUtil.mapOilGaugeIndicatorToAnalytics(mimeDexRemaining.indicatorLevel).name
        val propertyMask = (u43au459.љ() xor -0x3546).toShort()
        val propertyStep = (u43au459.љ() xor -0x566d).toShort()
        val propertyChars = IntArray("".length)
        val propertyReader = u42f("")
        var propertyLength = 0
        while (propertyReader.`_҅`()) {
            val codePoint = propertyReader.п()
            val codec = u905u459.י(codePoint)
            // The per-slot offset is the table entry at position modulo table size XORed with
            // position * propertyStep + propertyMask; at position 0 that is the first entry XOR
            // propertyMask, and the table index wraps once the position passes its size.
            val tableValue = u40f.љ[propertyLength % u40f.љ.size].toInt()
            propertyChars[propertyLength] =
                codec.ъ(codec.Ѝ(codePoint) - (tableValue xor (propertyLength * propertyStep + propertyMask)))
            propertyLength++
        }
        // The computed text is the single property key, with the mapped indicator level as its
        // value.
        fordAnalytics.trackEvent(
            u13a5u459.___21("", (u4e4d.љ() xor -0x6c74).toShort()),
            hashMapOf(String(propertyChars, 0, propertyLength) to indicatorLevel),
        )
        // An indicator without an oilLevel is treated as an error rather than shown with no level.
        if (mimeDexRemaining.oilLevel == null) {
            val messageMask = (u42a.љ() xor 0x7d88).toShort()
            val messageStep = (u42a.љ() xor 0x2e81).toShort()
            val messageChars = IntArray("".length)
            val messageReader = u42f("")
            var messageLength = 0
            while (messageReader.`_҅`()) {
                val codePoint = messageReader.п()
                val codec = u905u459.י(codePoint)
                messageChars[messageLength] =
                    codec.ъ(codec.Ѝ(codePoint) - (messageLength * messageStep xor messageMask.toInt()))
                messageLength++
            }
            handleError(
                ErrorState.GenericError(
                    Exception(
                        String(messageChars, 0, messageLength)
                    )
                )
            )
        } else {
            // isVisible is true only for HIGH or MEDIUM, so LOW, UNAVAILABLE or any other
            // indicator yields hidden content even though the data is shown.
            _uiState.value = getCurrentState().showData(
                MimeDexUiState(
                    mimeDexIndicator = mimeDexRemaining.indicatorLevel,
                    level = mimeDexRemaining.oilLevel,
                    levelSoon = mimeDexRemaining.alertSoon,
                    levelNow = mimeDexRemaining.alertNow,
                    isVisible = mimeDexRemaining.indicatorLevel == MimeDexIndicator.HIGH ||
                            mimeDexRemaining.indicatorLevel == MimeDexIndicator.MEDIUM
                )
            )
        }
    }

    private fun handleError(errorState: ErrorState) {
        // The actions are held as lambdas so dialog buttons trigger the full navigation methods,
        // including their events, only when pressed.
        val goToLogin = { navigateToLogin() }
        val goBack = { navigateBack() }
        // Network errors become dialogs or an overlay; other errors are shown as they are.
        val mappedState = if (errorState is ErrorState.NetworkError) {
            when (errorState.errorCode) {
                // Both codes share one message and send the user to login on OK.
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND, ApiErrorCode.WRONG_ROLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = goToLogin,
                    )
                )
                ApiErrorCode.APP_DISABLED_FOR_FLEET -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.your_company_has_disabled_the_use_of_the_desc,
                        confirmButtonText = StringResources.ok,
                        confirmAction = goToLogin,
                    )
                )
                // This is the only dialog with two buttons: OK goes back and log out goes to
                // login.
                ApiErrorCode.APP_UNABLE_TO_RESOLVE_USER_ROLE -> APIError.APIErrorDialog(
                    APIError.APIErrorDialog.DialogInfo(
                        message = StringResources.you_are_not_currently_part_desc,
                        confirmButtonText = StringResources.ok,
                        dismissButtonText = StringResources.log_out,
                        dismissAction = goToLogin,
                        confirmAction = goBack,
                    )
                )
                else -> APIError.APIErrorOverlay(
                    APIError.APIErrorOverlay.OverlayErrorInfo(
                        Drawables.ic_vehicle_outline,
                        Drawables.ic_circle_cross,
                        StringResources.something_went_wrong,
                        StringResources.it_seems_that_we_can_not_perform_this_desc,
                        StringResources.ok,
                        positiveAction = goBack,
                    )
                )
            }
        } else {
            // Non-network errors, including the GenericErrors built above, pass through unmapped.
            errorState
        }
        // showError is applied to the current state, so it replaces loading or data with the
        // mapped error.
        _uiState.value = getCurrentState().showError(mappedState)
    }
}
