/*
 * Drives a bottom sheet that starts or stops a vehicle's remote climate. It publishes three
 * things: the sheet content as a nullable StateFlow of UiState, a command-in-progress flag, and
 * one-shot error events. Showing the sheet starts a capabilities load in viewModelScope, which
 * reports back through handleCapabilitiesSuccess or handleCapabilitiesError. A finished long press
 * runs the remote command, and handleCommandSuccess or handleCommandFailure then move the sheet
 * on. Apart from loading, each state change copies the current data, so it does nothing while the
 * state is null; the command to send is read back from the first shown button.
 */
package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import app.vehicle.actions.RemoteControlSheetActions as RemoteBottomSheetActions
import app.remote.RemoteCommandAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animationutil.GarsaNexBottomSheetUiData as BottomSheetData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.ClimateCapability
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandErrorState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.remote2.RemoteCommandMessages as RemoteCommandDialogMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.remote.buttons.ClimateButtonsMapper as ClimateBottomSheetUiMapper
import app.resources.Drawables
import app.resources.StringResources as Strings
import app.remote.switchmaps.ErrorStateFailure
import app.garsanex.coroutines.ClimateCapabilitiesLoader
import app.remote.switchmaps.CommandCapabilitiesFetcher as RemoteCommandCapabilitiesUseCase
import app.remote.switchmaps.RemoteFailureReason as RemoteCommandFailure
import app.remote.switchmaps.RemoteCommandRunner as RemoteCommandUseCase

class ClimateBottomSheetViewModel(
    private val uiMapper: ClimateBottomSheetUiMapper,
    private val uiDialogMapper: RemoteCommandDialogMapper,
    internal val capabilitiesUseCase: RemoteCommandCapabilitiesUseCase,
    internal val remoteCommandUseCase: RemoteCommandUseCase,
    private val remoteCommandAnalytics: RemoteCommandAnalytics
) : ViewModel(),
    RemoteBottomSheetActions,
    RemoteCommandDialogMapper by uiDialogMapper,
    RemoteCommandAnalytics by remoteCommandAnalytics {

    /**
     * Holds only the most recently launched coroutine, either a capabilities load or a command.
     * Each launch overwrites it, so cancelPollingAndClearState cancels only the latest one.
     */
    private var job: Job? = null
    /**
     * Assigned only when the sheet is created from a null state. A later showBottomSheet call with
     * another VIN keeps the old one until the state is cleared.
     */
    internal var currentVin: String? = null
    /**
     * Null is read as false everywhere it is used, which selects the non-fan button icon and the
     * non-electric label.
     */
    internal var isElectric: Boolean? = null

    /**
     * True from a finished long press until the command succeeds or fails. While it is set,
     * fetchCommandCapabilities leaves the sheet content untouched.
     */
    private val _commandInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    fun getCommandInProgress(): StateFlow<Boolean> = _commandInProgress

    private val _uiState: MutableStateFlow<UiState<BottomSheetData, ErrorState>?> = getInitialBottomSheetUiState()
    fun getUiState(): StateFlow<UiState<BottomSheetData, ErrorState>?> = _uiState

    /**
     * Each error is posted as a single event, and the code posts it with setValue.
     */
    internal val _errorEvent = SingleLiveEvent<ErrorState>()
    fun getErrorEvent(): LiveData<ErrorState> = _errorEvent

    /**
     * A non-null state means the sheet was built before and may only be hidden, so it is made
     * visible again and refreshed. A null state means a first show or a show after clearing.
     */
    fun showBottomSheet(vin: String, isAnotherCommandInProgress: Boolean) {
        val currentState = getUiState().value

        if (currentState != null) {
            showExistingBottomSheet(currentState, isAnotherCommandInProgress)
        } else {
            currentVin = vin
            createNewBottomSheet(isAnotherCommandInProgress)
        }
    }

    fun cancelPollingAndClearState() {
        // Cancels before clearing, so the cancelled coroutine does not call back into the cleared
        // state.
        job?.cancel()
        clearBottomSheetUiState()
    }

    private fun clearBottomSheetUiState() {
        _uiState.update { null }
        _commandInProgress.update { false }
    }

    /**
     * Rebuilds the sheet with isAnotherCommandInProgress false, which re-enables buttons that were
     * disabled for another command. With no buttons shown it does nothing.
     */
    fun enableRemoteButtons() {
        getClimateControl()?.let { updateToDefaultState(remoteControl = it) }
    }

    private fun createNewBottomSheet(isAnotherCommandInProgress: Boolean) {
        fetchCommandCapabilities(isAnotherCommandInProgress)
    }

    private fun showExistingBottomSheet(
        currentState: UiState<BottomSheetData, ErrorState>,
        isAnotherCommandInProgress: Boolean
    ) {
        // Whatever variant the previous state was, including Error or Loading, it becomes Content
        // with isVisible true before the reload replaces it.
        _uiState.update {
            UiState.Content(data = currentState.data.copy(isVisible = true))
        }
        fetchCommandCapabilities(isAnotherCommandInProgress)
    }

    private fun fetchCommandCapabilities(isAnotherCommandInProgress: Boolean) {
        // A running command keeps the current sheet content
        if (getCommandInProgress().value) return

        // The loading state replaces the whole data and empties the buttons, so getClimateControl
        // returns null and long presses are ignored until capabilities arrive.
        updateToLoadingState()

        // The loader gets this view model and calls back into the internal handle methods with the
        // result.
        job = viewModelScope.launch {
            ClimateCapabilitiesLoader(this@ClimateBottomSheetViewModel, isAnotherCommandInProgress).load()
        }
    }

    private fun getInitialBottomSheetUiState(): MutableStateFlow<UiState<BottomSheetData, ErrorState>?> =
        MutableStateFlow(null)

    private fun updateIsCommandInProgress(isCommandInProgress: Boolean) {
        _commandInProgress.update { isCommandInProgress }
    }

    private fun updateToLoadingState() {
        _uiState.update {
            UiState.Loading(
                data = BottomSheetData(
                    title = Strings.climate,
                    description = Strings.loading_ellipses,
                    leadingDescIcon = null,
                    trailingDescIcon = null,
                    showLoadingSpinner = false,
                    label = null,
                    remoteButtons = emptyList(),
                    isVisible = true,
                    onReload = ::reload,
                    onDismiss = ::hideBottomSheet
                )
            )
        }
    }

    /**
     * When isAnotherCommandInProgress is true, the buttons are Disabled and there is no label.
     * When it is false, the buttons are Default and the press_and_hold label is shown.
     */
    private fun updateToDefaultState(
        isAnotherCommandInProgress: Boolean = false,
        remoteControl: RemoteControl,
    ) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        description = ClimateBottomSheetUiMapper.getClimateLabelRes(
                            isAnotherCommandInProgress,
                            remoteControl,
                            isElectric ?: false
                        ),
                        leadingDescIcon = null,
                        trailingDescIcon = null,
                        showLoadingSpinner = false,
                        label = if (!isAnotherCommandInProgress) Strings.press_and_hold else null,
                        remoteButtons = uiMapper.createClimateButtons(
                            control = remoteControl,
                            state = if (isAnotherCommandInProgress) RemoteState.Disabled else RemoteState.Default,
                            shouldUseFanIcon = isElectric ?: false,
                            buttonClickedListener = this
                        )
                    )
                )
            }
        }
    }

    private fun updateToSuccessState(remoteControl: RemoteControl) {
        getUiState().value?.let { state ->
            // After a successful command the opposite command is offered
            val nextControl =
                if (remoteControl == RemoteControl.CLIMATE_START) RemoteControl.CLIMATE_STOP else RemoteControl.CLIMATE_START
            // For example, a successful CLIMATE_START rebuilds the sheet with a CLIMATE_STOP
            // button in the Default state.
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        description = ClimateBottomSheetUiMapper.getClimateLabelRes(false, nextControl, isElectric ?: false),
                        showLoadingSpinner = false,
                        label = Strings.press_and_hold,
                        remoteButtons = uiMapper.createClimateButtons(
                            control = nextControl,
                            state = RemoteState.Default,
                            shouldUseFanIcon = isElectric ?: false,
                            buttonClickedListener = this
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the description, leading icon and label change. The existing buttons and visibility are
     * carried over from the current data.
     */
    private fun updateToErrorState(errorState: ErrorState) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Error(
                    data = state.data.copy(
                        description = Strings.something_went_wrong,
                        leadingDescIcon = Drawables.ic_warning,
                        label = Strings.press_to_reload
                    ),
                    error = errorState
                )
            }
        }
    }

    /**
     * Keeps the same control but disables its button and turns the spinner on while the request is
     * pending.
     */
    private fun updateToIssuingCommandState(remoteControl: RemoteControl) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        description = Strings.sending_request,
                        showLoadingSpinner = true,
                        label = null,
                        remoteButtons = uiMapper.createClimateButtons(
                            control = remoteControl,
                            state = RemoteState.Disabled,
                            shouldUseFanIcon = isElectric ?: false,
                            buttonClickedListener = this
                        )
                    )
                )
            }
        }
    }

    /**
     * A null expiresAt is read as no active climate session, so CLIMATE_START is offered; any
     * expiry time offers CLIMATE_STOP.
     */
    private fun control(climateCapability: ClimateCapability): RemoteControl =
        if (climateCapability.expiresAt == null) RemoteControl.CLIMATE_START else RemoteControl.CLIMATE_STOP

    // Remote Command flow
    override fun onRemoteButtonLongPressedBegin(control: RemoteControl) {
        // The command is issued once the long press is finished
    }

    override fun onRemoteButtonLongPressedFinished(control: RemoteControl) {
        // The command targets the climate button currently shown
        val climateControl = getClimateControl() ?: return

        // The flag is set before the launch, so a reload that arrives meanwhile keeps the issuing
        // content instead of showing loading.
        updateIsCommandInProgress(isCommandInProgress = true)
        updateToIssuingCommandState(climateControl)
        trackRemoteCommandStarted(control = climateControl)

        job = viewModelScope.launch {
            // With no stored VIN the coroutine returns before execute, so neither callback runs.
            val vin = currentVin ?: return@launch
            remoteCommandUseCase.execute(
                vin,
                { handleCommandSuccess(climateControl) },
                { handleCommandFailure(climateControl, it) },
                climateControl
            )
        }
    }

    override fun onRemoteButtonClicked() {
        getClimateControl()?.let { updateToDefaultState(remoteControl = it) }
    }

    /**
     * If climate is enabled, the default buttons are shown for the derived control. If it is
     * disabled, the error layout is shown with ErrorState.NoError.
     */
    internal fun handleCapabilitiesSuccess(
        result: ResultType.Success<RemoteCommandCapabilities>,
        isAnotherCommandInProgress: Boolean
    ) {
        if (result.data.climateCapability.enabled) {
            updateToDefaultState(isAnotherCommandInProgress, control(result.data.climateCapability))
        } else {
            updateToErrorState(ErrorState.NoError)
        }
    }

    internal fun handleCapabilitiesError(errorState: ErrorState) {
        // An authorization error only posts the event and leaves the sheet as it is. A
        // connectivity error hides the sheet first and then posts. Any other error is shown inside
        // the sheet.
        when (errorState) {
            is ErrorState.AuthorizationError -> _errorEvent.setValue(errorState)
            is ErrorState.ConnectivityError -> {
                hideBottomSheet()
                _errorEvent.setValue(errorState)
            }

            else -> {
                updateToErrorState(errorState)
            }
        }
    }

    internal fun handleCommandSuccess(remoteControl: RemoteControl) {
        // Clearing the flag before updating lets later capability fetches run again.
        updateIsCommandInProgress(isCommandInProgress = false)
        updateToSuccessState(remoteControl)
        trackRemoteCommandSuccess(control = remoteControl)
    }

    internal fun handleCommandFailure(remoteControl: RemoteControl, failureReason: RemoteCommandFailure) {
        updateIsCommandInProgress(isCommandInProgress = false)
        // Restores the same control in the Default state so the user can retry the command that
        // failed.
        updateToDefaultState(remoteControl = remoteControl)

        trackRemoteCommandFailure(
            control = remoteControl,
            failureReason = failureReason
        )

        postErrorEvent(
            remoteControl = remoteControl,
            failureReason = failureReason
        )
    }

    /**
     * Authorization and connectivity failures that carry an ErrorState are passed through
     * unchanged, and a connectivity failure also hides the sheet. Every other failure becomes a
     * RemoteCommandError whose message is built from getFailureCommandMessage for the control.
     */
    private fun postErrorEvent(remoteControl: RemoteControl, failureReason: RemoteCommandFailure) {
        _errorEvent.setValue(when {
            failureReason is ErrorStateFailure && failureReason.state is ErrorState.AuthorizationError ->
                failureReason.state

            failureReason is ErrorStateFailure && failureReason.state is ErrorState.ConnectivityError -> {
                hideBottomSheet()
                failureReason.state
            }

            else -> RemoteCommandErrorState.RemoteCommandError(
                getFailureCommandMessage(remoteControl, failureReason)
            )
        })
    }

    // BottomSheet triggers
    override fun reload() {
        // Always passes false, so the reloaded buttons come back enabled even if a command is
        // running elsewhere.
        fetchCommandCapabilities(isAnotherCommandInProgress = false)
    }

    /**
     * Only the first button's control counts. An empty button list or a null state yields null,
     * and callers then skip their update.
     */
    private fun getClimateControl(): RemoteControl? = getUiState().value?.data?.remoteButtons
        ?.firstOrNull()
        ?.control

    /**
     * The current data is kept and only isVisible is set to false. The state becomes Content, so
     * an Error state drops its error. A null state is left alone.
     */
    override fun hideBottomSheet() {
        _uiState.value?.let { state ->
            _uiState.update {
                UiState.Content(data = state.data.copy(isVisible = false))
            }
        }
    }
}
