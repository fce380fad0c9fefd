package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import actions.RemoteBottomSheetActions
import app.remote.RemoteCommandAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bottomsheet.BottomSheetData
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.ClimateCapability
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandCapabilities
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandErrorState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import dialog.RemoteCommandDialogMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import mapper.ClimateBottomSheetUiMapper
import app.resources.Drawables
import app.resources.StringResources as Strings
import app.remote.switchmaps.ErrorStateFailure
import usecase.RemoteCommandCapabilitiesUseCase
import usecase.RemoteCommandFailure
import usecase.RemoteCommandUseCase

internal class ClimateBottomSheetViewModel(
    private val uiMapper: ClimateBottomSheetUiMapper,
    private val uiDialogMapper: RemoteCommandDialogMapper,
    internal val capabilitiesUseCase: RemoteCommandCapabilitiesUseCase,
    internal val remoteCommandUseCase: RemoteCommandUseCase,
    private val remoteCommandAnalytics: RemoteCommandAnalytics
) : ViewModel(),
    RemoteBottomSheetActions,
    RemoteCommandDialogMapper by uiDialogMapper,
    RemoteCommandAnalytics by remoteCommandAnalytics {

    private var job: Job? = null
    internal var currentVin: String? = null
    internal var isElectric: Boolean? = null

    private val _commandInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    fun getCommandInProgress(): StateFlow<Boolean> = _commandInProgress

    private val _uiState: MutableStateFlow<UiState<BottomSheetData, ErrorState>?> = getInitialBottomSheetUiState()
    fun getUiState(): StateFlow<UiState<BottomSheetData, ErrorState>?> = _uiState

    internal val _errorEvent = SingleLiveEvent<ErrorState>()
    fun getErrorEvent(): LiveData<ErrorState> = _errorEvent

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
        job?.cancel()
        clearBottomSheetUiState()
    }

    private fun clearBottomSheetUiState() {
        _uiState.update { null }
        _commandInProgress.update { false }
    }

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
        _uiState.update {
            UiState.Content(data = currentState.data.copy(showBottomSheet = true))
        }
        fetchCommandCapabilities(isAnotherCommandInProgress)
    }

    private fun fetchCommandCapabilities(isAnotherCommandInProgress: Boolean) {
        // A running command keeps the current sheet content
        if (getCommandInProgress().value) return

        updateToLoadingState()

        viewModelScope.launch {
            val vin = currentVin ?: return@launch
            isElectric = capabilitiesUseCase.isElectricVehicle(vin)
            val result = capabilitiesUseCase.getRemoteCommandCapabilities(vin)
            if (result is ResultType.Success) {
                handleCapabilitiesSuccess(result, isAnotherCommandInProgress)
            } else if (result is ResultType.Failure) {
                handleCapabilitiesError(result.failureReason)
            }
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
                    headerTitle = Strings.climate,
                    headerSubtitle = Strings.loading_ellipses,
                    headerIcon = null,
                    headerDetail = null,
                    isLoading = false,
                    hintText = null,
                    remoteButtons = emptyList(),
                    showBottomSheet = true,
                    reloadFunction = ::reload,
                    hideBottomSheetFunction = ::hideBottomSheet
                )
            )
        }
    }

    private fun updateToDefaultState(
        isAnotherCommandInProgress: Boolean = false,
        remoteControl: RemoteControl,
    ) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        headerSubtitle = uiMapper.getHeaderSubtitle(
                            isAnotherCommandInProgress,
                            remoteControl,
                            isElectric ?: false
                        ),
                        headerIcon = null,
                        headerDetail = null,
                        isLoading = false,
                        hintText = if (!isAnotherCommandInProgress) Strings.press_and_hold else null,
                        remoteButtons = uiMapper.createClimateButtons(
                            remoteControl = remoteControl,
                            remoteState = if (isAnotherCommandInProgress) RemoteState.Disabled else RemoteState.Default,
                            enabled = isElectric ?: false,
                            viewModel = this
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
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        headerSubtitle = uiMapper.getHeaderSubtitle(false, nextControl, isElectric ?: false),
                        isLoading = false,
                        hintText = Strings.press_and_hold,
                        remoteButtons = uiMapper.createClimateButtons(
                            remoteControl = nextControl,
                            remoteState = RemoteState.Default,
                            enabled = isElectric ?: false,
                            viewModel = this
                        )
                    )
                )
            }
        }
    }

    private fun updateToErrorState(errorState: ErrorState) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Error(
                    data = state.data.copy(
                        headerSubtitle = Strings.something_went_wrong,
                        headerIcon = Drawables.ic_warning,
                        hintText = Strings.press_to_reload
                    ),
                    errorState = errorState
                )
            }
        }
    }

    private fun updateToIssuingCommandState(remoteControl: RemoteControl) {
        getUiState().value?.let { state ->
            _uiState.update {
                UiState.Content(
                    data = state.data.copy(
                        headerSubtitle = Strings.sending_request,
                        isLoading = true,
                        hintText = null,
                        remoteButtons = uiMapper.createClimateButtons(
                            remoteControl = remoteControl,
                            remoteState = RemoteState.Disabled,
                            enabled = isElectric ?: false,
                            viewModel = this
                        )
                    )
                )
            }
        }
    }

    private fun control(climateCapability: ClimateCapability): RemoteControl =
        if (climateCapability.expiresAt == null) RemoteControl.CLIMATE_START else RemoteControl.CLIMATE_STOP

    // Remote Command flow
    override fun onRemoteButtonLongPressedBegin(control: RemoteControl) {
        // The command is issued once the long press is finished
    }

    override fun onRemoteButtonLongPressedFinished(control: RemoteControl) {
        // The command targets the climate button currently shown
        val climateControl = getClimateControl() ?: return

        updateIsCommandInProgress(isCommandInProgress = true)
        updateToIssuingCommandState(climateControl)
        trackRemoteCommandStarted(control = climateControl)

        viewModelScope.launch {
            val vin = currentVin ?: return@launch
            val result = remoteCommandUseCase.executeRemoteCommand(vin, climateControl)
            if (result is ResultType.Success) {
                handleCommandSuccess(climateControl)
            } else if (result is ResultType.Failure) {
                handleCommandFailure(climateControl, result.failureReason)
            }
        }
    }

    override fun onRemoteButtonClicked() {
        getClimateControl()?.let { updateToDefaultState(remoteControl = it) }
    }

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
        when (errorState) {
            is ErrorState.AuthorizationError -> _errorEvent.value = errorState
            is ErrorState.ConnectivityError -> {
                hideBottomSheet()
                _errorEvent.value = errorState
            }

            else -> {
                updateToErrorState(errorState)
            }
        }
    }

    internal fun handleCommandSuccess(remoteControl: RemoteControl) {
        updateIsCommandInProgress(isCommandInProgress = false)
        updateToSuccessState(remoteControl)
        trackRemoteCommandSuccess(control = remoteControl)
    }

    private fun handleCommandFailure(remoteControl: RemoteControl, failureReason: RemoteCommandFailure) {
        updateIsCommandInProgress(isCommandInProgress = false)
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

    private fun postErrorEvent(remoteControl: RemoteControl, failureReason: RemoteCommandFailure) {
        _errorEvent.value = when {
            failureReason is ErrorStateFailure && failureReason.errorState is ErrorState.AuthorizationError ->
                failureReason.errorState

            failureReason is ErrorStateFailure && failureReason.errorState is ErrorState.ConnectivityError -> {
                hideBottomSheet()
                failureReason.errorState
            }

            else -> RemoteCommandErrorState.RemoteCommandError(
                getFailureCommandMessage(remoteControl, failureReason)
            )
        }
    }

    // BottomSheet triggers
    override fun reload() {
        fetchCommandCapabilities(isAnotherCommandInProgress = false)
    }

    private fun getClimateControl(): RemoteControl? = getUiState().value?.data?.remoteButtons
        ?.firstOrNull()
        ?.remoteControl

    override fun hideBottomSheet() {
        _uiState.value?.let { state ->
            _uiState.update {
                UiState.Content(data = state.data.copy(showBottomSheet = false))
            }
        }
    }
}
