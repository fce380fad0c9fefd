/*
 * Holds the UI state of the lock, unlock and climate start/stop remote buttons and runs remote
 * commands when they are used. A screen first calls showLoading and then
 * fetchRemoteCommandCapabilities. That call records the VIN and builds the first buttons from the
 * subscription type, the config flags and the fetched climate capability. Both calls return at
 * once when the new vehicle details UI flag is on. After that, each gesture moves one button
 * through Pressed, IssuingCommand and then Successful or Failure; the mapper rebuilds each step
 * from the current climate control and merges it with the previous state. The screen reads the
 * results from the uiState and snackbarEvent flows and the errorEvent LiveData, while message
 * lookup and analytics tracking are delegated to the injected objects.
 */
package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items

import app.vehicle.actions.RemoteControlActions
import app.remote.RemoteCommandAnalytics
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.ClimateCapability
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonsUiData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandErrorState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandMessage
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import app.config4.ConfigProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import app.remote.buttons.RemoteButtonsUiMapper
import app.remote.buttons.RemoteButtonsUiStateMapper
import app.remote2.RemoteCommandMessages
import snackbar.SnackbarMessage
import app.remote.switchmaps.CommandCapabilitiesFetcher
import app.remote.switchmaps.ErrorStateFailure
import app.remote.switchmaps.RemoteCommandRunner
import app.remote.switchmaps.RemoteFailureReason

/**
 * The class implements RemoteControlActions itself, and each mapper build receives this instance
 * as its last argument.
 */
class RemoteControlButtonsViewModel(
    internal val remoteCommandUseCase: RemoteCommandRunner,
    internal val remoteCommandCapabilitiesUseCase: CommandCapabilitiesFetcher,
    private val remoteCommandMessageMapper: RemoteCommandMessages,
    private val remoteCommandAnalytics: RemoteCommandAnalytics,
    private val uiMapper: RemoteButtonsUiMapper,
    private val configProvider: ConfigProvider,
) : ViewModel(),
    RemoteControlActions,
    RemoteCommandMessages by remoteCommandMessageMapper,
    RemoteCommandAnalytics by remoteCommandAnalytics {

    /**
     * Holds the state of the three button items; every write goes through update, and
     * getCurrentClimateControlState reads the climate control from it.
     */
    private val _uiState = MutableStateFlow<RemoteButtonsUiData>(RemoteButtonsUiData.initial())
    /**
     * Keeps the latest snackbar until dismissSnackbar sets it back to null; a newer message
     * replaces one that is still shown.
     */
    private val _snackbarEvent = MutableStateFlow<SnackbarMessage?>(null)
    /**
     * Command failures are posted here instead of to the snackbar flow.
     */
    private val _errorEvent = SingleEventLiveData<ErrorState>()

    /**
     * Only fetchRemoteCommandCapabilities sets this. While it is null, a finished long press still
     * updates the UI and analytics but never calls the command runner.
     */
    internal var currentVin: String? = null
    /**
     * Holds only the most recent command job; cancelRemoteCommandPolling cancels that job but not
     * the coroutines for delayed resets.
     */
    private var job: Job? = null

    val uiState: StateFlow<RemoteButtonsUiData>
        get() = _uiState
    val snackbarEvent: StateFlow<SnackbarMessage?>
        get() = _snackbarEvent
    val errorEvent: LiveData<ErrorState>
        get() = _errorEvent

    /**
     * Replaces the whole state and ignores the previous value, so each item becomes Loading or
     * null according to the subscription and config checks.
     */
    fun showLoading(subscriptionType: SubscriptionType? = null) {
        if (configProvider.isNewVehicleDetailsUiEnabled()) return
        _uiState.update {
            RemoteButtonsUiData(
                getLockLoadingItem(subscriptionType),
                getUnlockLoadingItem(subscriptionType),
                getClimateStartStopLoadingItem(subscriptionType),
            )
        }
    }

    fun fetchRemoteCommandCapabilities(
        vin: String,
        subscriptionType: SubscriptionType? = null
    ) {
        // With the flag on, the VIN is not recorded either, so later long presses issue no
        // command.
        if (configProvider.isNewVehicleDetailsUiEnabled()) return
        currentVin = vin

        // When climate is disabled, the capability fetch is skipped and the buttons are built with
        // no climate capability, so the climate item comes out null.
        if (!isClimateStartStopEnabled(subscriptionType)) {
            updateRemoteButtonsToInitial(subscriptionType, null)
            return
        }

        // A failed fetch gives the same result as disabled climate: the lock and unlock buttons
        // still follow the subscription, and the climate button is hidden.
        viewModelScope.launch {
            when (val result = remoteCommandCapabilitiesUseCase.fetchCapabilities(vin)) {
                is ResultType.Error -> {
                    updateRemoteButtonsToInitial(subscriptionType, null)
                }
                is ResultType.Success -> {
                    val climateCapability = (result.data as RemoteCommandCapabilities).climateCapability
                    updateRemoteButtonsToInitial(subscriptionType, climateCapability)
                }
            }
        }
    }

    /**
     * A short tap never runs a command; it resets every button to Default and shows a
     * press-and-hold hint.
     */
    override fun onRemoteButtonClicked(control: RemoteControl) {
        updateRemoteButtonsToDefault()
        postSnackbarEvent(getPressAndHoldHintMessage(control))
    }

    /**
     * The previous state, it, is passed to keepHiddenLockButtons so that a lock button hidden by
     * the subscription stays hidden while another control is pressed.
     */
    override fun onRemoteButtonLongPressedBegin(control: RemoteControl) {
        _uiState.update {
            (uiMapper as RemoteButtonsUiStateMapper).mapToButtonsUiData(
                control,
                RemoteState.Pressed,
                getCurrentClimateControlState(),
                this@RemoteControlButtonsViewModel
            ).keepHiddenLockButtons(it)
        }
    }

    /**
     * The steps run in this order: the button shows IssuingCommand, an optional message is posted,
     * the start is tracked, and then the command is launched. onStarted leads to the success path
     * and onResult to the failure path.
     */
    override fun onRemoteButtonLongPressedFinished(control: RemoteControl) {
        updateRemoteButtonToIssuingCommand(control)
        getIssuingCommandMessage(control)?.let { message ->
            postSnackbarEvent(message)
        }
        trackRemoteCommandStarted(control)
        // Assigning the new job drops the reference to any earlier job without cancelling it.
        job = viewModelScope.launch {
            currentVin?.let { vin ->
                remoteCommandUseCase.execute(
                    vin,
                    onStarted = {
                        handleCommandSuccess(control)
                    },
                    onResult = { failureReason ->
                        handleCommandFailure(control, failureReason)
                    },
                    control
                )
            }
        }
    }

    override fun dismissSnackbar() {
        _snackbarEvent.value = null
    }

    /**
     * Example: after a successful LOCK, the button stays Successful for 2500 ms and then returns
     * to Default. A CLIMATE_START reset is scheduled with a delay of 0.
     */
    internal fun handleCommandSuccess(
        control: RemoteControl
    ) {
        updateRemoteButtonToSuccess(control)
        getSuccessCommandMessage(control)?.let { message ->
            postSnackbarEvent(message)
        }
        trackRemoteCommandSuccess(control)
        // Lock and unlock keep their success state for a moment before the buttons reset
        resetRemoteButtonsToDefault(
            if (control in listOf(RemoteControl.LOCK, RemoteControl.UNLOCK)) {
                2500L
            } else {
                0L
            }
        )
    }

    /**
     * No reset is scheduled here, so the button stays in Failure until a tap or a later reset
     * rebuilds the buttons.
     */
    internal fun handleCommandFailure(control: RemoteControl, failureReason: RemoteFailureReason) {
        updateRemoteButtonToError(control)
        postErrorEvent(control, failureReason)
        trackRemoteCommandFailure(control, failureReason)
    }

    private fun postErrorEvent(
        control: RemoteControl,
        failureReason: RemoteFailureReason
    ) {
        // Authorization and connectivity errors inside an ErrorStateFailure are passed through
        // unchanged. Every other failure becomes a RemoteCommandError that carries the failure
        // message for that control.
        _errorEvent.value =
            when (failureReason) {
                is ErrorStateFailure -> {
                    when (val state = failureReason.state) {
                        is ErrorState.AuthorizationError -> state
                        is ErrorState.ConnectivityError -> state
                        else -> RemoteCommandErrorState.RemoteCommandError(
                            getFailureCommandMessage(control, failureReason)
                        )
                    }
                }
                else -> {
                    RemoteCommandErrorState.RemoteCommandError(
                        getFailureCommandMessage(control, failureReason)
                    )
                }
            }
    }

    /**
     * Only primaryTextId reaches the snackbar, and the duration is always Short.
     */
    private fun postSnackbarEvent(remoteCommandMessage: RemoteCommandMessage) {
        _snackbarEvent.value = SnackbarMessage(
            remoteCommandMessage.primaryTextId,
            SnackbarDuration.Short
        )
    }

    /**
     * A single flag controls both lock and unlock, so they are shown or hidden together. The
     * climate button appears only when a capability exists and its enabled flag is true.
     */
    internal fun updateRemoteButtonsToInitial(
        subscriptionType: SubscriptionType?,
        climateControlFeature: ClimateCapability?,
    ) {
        _uiState.update {
            val isLockUnlockEnabled = isLockUnlockEnabled(subscriptionType)
            val isClimateEnabled = climateControlFeature != null && climateControlFeature.enabled
            val climateControl = getInitialClimateControlState(climateControlFeature)
            (uiMapper as RemoteButtonsUiStateMapper).buildButtonsUiData(
                if (isLockUnlockEnabled) RemoteState.Default else null,
                if (isLockUnlockEnabled) RemoteState.Default else null,
                if (isClimateEnabled) Pair(climateControl, RemoteState.Default) else null,
                this@RemoteControlButtonsViewModel
            )
        }
    }

    /**
     * A non-null expiresAt makes the first climate button CLIMATE_STOP; a null capability or a
     * null expiresAt gives CLIMATE_START.
     */
    private fun getInitialClimateControlState(climateControlFeature: ClimateCapability?) =
        if (climateControlFeature?.expiresAt != null) {
            RemoteControl.CLIMATE_STOP
        } else {
            RemoteControl.CLIMATE_START
        }

    private fun getLockLoadingItem(subscriptionType: SubscriptionType?): UiState<RemoteButtonUiState, ErrorState>? =
        if (isLockUnlockEnabled(subscriptionType)) UiState.Loading(RemoteButtonUiState.initial()) else null

    private fun getUnlockLoadingItem(subscriptionType: SubscriptionType?): UiState<RemoteButtonUiState, ErrorState>? =
        if (isLockUnlockEnabled(subscriptionType)) UiState.Loading(RemoteButtonUiState.initial()) else null

    private fun getClimateStartStopLoadingItem(subscriptionType: SubscriptionType?): UiState<RemoteButtonUiState, ErrorState>? =
        if (isClimateStartStopEnabled(subscriptionType)) UiState.Loading(RemoteButtonUiState.initial()) else null

    /**
     * An FTE subscription hides the buttons whatever the config says. A null subscription type is
     * not FTE, so in that case the config flag alone decides.
     */
    private fun isLockUnlockEnabled(subscriptionType: SubscriptionType?) =
        subscriptionType != SubscriptionType.FTE && configProvider.isRemoteLockUnlockEnabled()

    private fun isClimateStartStopEnabled(subscriptionType: SubscriptionType?) =
        subscriptionType != SubscriptionType.FTE && configProvider.isRemoteClimateStartStopEnabled()

    /**
     * Several resets can be waiting at once, and each one rebuilds from the state at the moment it
     * runs, not the state when it was scheduled.
     */
    override fun resetRemoteButtonsToDefault(delayInMillis: Long) {
        viewModelScope.launch {
            delay(delayInMillis)
            updateRemoteButtonsToDefault()
        }
    }

    fun cancelRemoteCommandPolling() {
        job?.cancel()
    }

    // Update RemoteButtonsUiData
    internal fun updateRemoteButtonsToDefault() {
        _uiState.update {
            val currentClimateControlState = getCurrentClimateControlState()
            (uiMapper as RemoteButtonsUiStateMapper).buildButtonsUiData(
                RemoteButtonsUiStateMapper.resolveLockState(RemoteControl.LOCK, RemoteState.Default),
                RemoteButtonsUiStateMapper.resolveUnlockState(RemoteControl.UNLOCK, RemoteState.Default),
                currentClimateControlState?.let { state -> Pair(state, RemoteState.Default) },
                this@RemoteControlButtonsViewModel
            ).keepHiddenLockButtons(it)
        }
    }

    private fun updateRemoteButtonToIssuingCommand(control: RemoteControl) {
        _uiState.update {
            (uiMapper as RemoteButtonsUiStateMapper).mapToButtonsUiData(
                control,
                RemoteState.IssuingCommand,
                getCurrentClimateControlState(),
                this@RemoteControlButtonsViewModel
            ).keepHiddenLockButtons(it)
        }
    }

    private fun updateRemoteButtonToSuccess(control: RemoteControl) {
        _uiState.update {
            (uiMapper as RemoteButtonsUiStateMapper).mapToButtonsUiData(
                control,
                RemoteState.Successful,
                getCurrentClimateControlState(),
                this@RemoteControlButtonsViewModel
            ).keepHiddenLockButtons(it)
        }
    }

    private fun updateRemoteButtonToError(control: RemoteControl) {
        _uiState.update {
            (uiMapper as RemoteButtonsUiStateMapper).mapToButtonsUiData(
                control,
                RemoteState.Failure,
                getCurrentClimateControlState(),
                this@RemoteControlButtonsViewModel
            ).keepHiddenLockButtons(it)
        }
    }

    /**
     * Returns null when the climate item or its data is missing, which the mapper calls then
     * receive as the climate control.
     */
    private fun getCurrentClimateControlState(): RemoteControl? = uiState.value.climateStartStopItem?.data?.control

    // Lock and unlock stay hidden where the subscription or config hid them
    private fun RemoteButtonsUiData.keepHiddenLockButtons(shown: RemoteButtonsUiData) = copy(
        lockButtonItem = lockButtonItem.takeIf { shown.lockButtonItem != null },
        unlockButtonItem = unlockButtonItem.takeIf { shown.unlockButtonItem != null }
    )
}
