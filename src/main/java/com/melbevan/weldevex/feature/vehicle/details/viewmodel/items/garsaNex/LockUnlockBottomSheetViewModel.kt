package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animationutil.GarsaNexBottomSheetUiData
import app.garsanex.coroutines.resetLockUnlockStateJob
import app.garsanex.coroutines.sendRemoteCommandJob
import app.remote.RemoteCommandAnalytics
import app.remote.buttons.LockUnlockButtonsMapper
import app.remote.switchmaps.ErrorStateFailure
import app.remote.switchmaps.RemoteCommandRunner
import app.remote.switchmaps.RemoteFailureReason
import app.remote2.RemoteCommandMessages
import app.resources.StringResources as Strings
import app.vehicle.actions.RemoteControlSheetActions
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandErrorState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The lock/unlock bottom sheet of the remote commands: a lock and an unlock button, each sending
 * its command on a long press. A sent command shows its progress, then its success for a moment
 * before the sheet returns to its default state; a failure posts an error event.
 */
class LockUnlockBottomSheetViewModel(
    private val uiMapper: LockUnlockButtonsMapper,
    private val uiDialogMapper: RemoteCommandMessages,
    internal val remoteCommandUseCase: RemoteCommandRunner,
    private val remoteCommandAnalytics: RemoteCommandAnalytics
) : ViewModel(),
    RemoteControlSheetActions,
    RemoteCommandMessages by uiDialogMapper,
    RemoteCommandAnalytics by remoteCommandAnalytics {

    private var job: Job? = null
    internal var currentVin: String? = null

    private val _commandInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val commandInProgress: StateFlow<Boolean> = _commandInProgress

    private val _uiState: MutableStateFlow<UiState<GarsaNexBottomSheetUiData, ErrorState>?> = MutableStateFlow(null)
    val uiState: StateFlow<UiState<GarsaNexBottomSheetUiData, ErrorState>?> = _uiState

    internal val _errorEvent = SingleLiveEvent<ErrorState>()
    val errorEvent: LiveData<ErrorState> = _errorEvent

    fun showBottomSheet(vin: String, isAnotherCommandInProgress: Boolean) {
        currentVin = vin
        // A running command keeps the current sheet content
        if (uiState.value == null || !commandInProgress.value) {
            updateToDefaultState(isAnotherCommandInProgress)
        }
        _uiState.value?.let { state ->
            _uiState.update { UiState.Content(data = state.data.copy(isVisible = true)) }
        }
    }

    fun cancelPollingAndClearState() {
        job?.cancel()
        _uiState.update { null }
        _commandInProgress.update { false }
    }

    fun enableRemoteButtons() {
        if (uiState.value != null) updateToDefaultState()
    }

    internal fun updateToDefaultState(isAnotherCommandInProgress: Boolean = false) {
        val buttonState = if (isAnotherCommandInProgress) RemoteState.Disabled else RemoteState.Default
        updateState(
            description = if (isAnotherCommandInProgress) Strings.another_command_in_progress else Strings.remote_lock_unlock,
            isLoading = false,
            label = if (isAnotherCommandInProgress) null else getPressAndHoldHintMessage(RemoteControl.LOCK).primaryTextId,
            lockState = buttonState,
            unlockState = buttonState
        )
    }

    private fun updateToPressedState(remoteControl: RemoteControl) {
        updateState(
            description = Strings.remote_lock_unlock,
            isLoading = false,
            label = getPressAndHoldHintMessage(remoteControl).primaryTextId,
            lockState = stateOf(RemoteControl.LOCK, remoteControl, RemoteState.Pressed),
            unlockState = stateOf(RemoteControl.UNLOCK, remoteControl, RemoteState.Pressed)
        )
    }

    private fun updateToIssuingCommandState(remoteControl: RemoteControl) {
        updateState(
            description = getIssuingCommandMessage(remoteControl)?.primaryTextId ?: Strings.sending_request,
            isLoading = true,
            label = null,
            lockState = stateOf(RemoteControl.LOCK, remoteControl, RemoteState.IssuingCommand),
            unlockState = stateOf(RemoteControl.UNLOCK, remoteControl, RemoteState.IssuingCommand)
        )
    }

    private fun updateToSuccessState(remoteControl: RemoteControl) {
        updateState(
            description = getSuccessCommandMessage(remoteControl)?.primaryTextId ?: Strings.remote_lock_unlock,
            isLoading = false,
            label = null,
            lockState = stateOf(RemoteControl.LOCK, remoteControl, RemoteState.Successful),
            unlockState = stateOf(RemoteControl.UNLOCK, remoteControl, RemoteState.Successful)
        )
    }

    /** The button of [remoteControl] takes [state]; the other button is disabled. */
    private fun stateOf(button: RemoteControl, remoteControl: RemoteControl, state: RemoteState): RemoteState =
        if (button == remoteControl) state else RemoteState.Disabled

    private fun updateState(
        description: Int,
        isLoading: Boolean,
        label: Int?,
        lockState: RemoteState,
        unlockState: RemoteState
    ) {
        _uiState.update {
            UiState.Content(
                data = GarsaNexBottomSheetUiData(
                    title = Strings.lock_unlock,
                    description = description,
                    leadingDescIcon = null,
                    trailingDescIcon = null,
                    showLoadingSpinner = isLoading,
                    label = label,
                    remoteButtons = uiMapper.createLockUnlockButtons(lockState, unlockState, this),
                    isVisible = it?.data?.isVisible ?: true,
                    onReload = ::reload,
                    onDismiss = ::hideBottomSheet
                )
            )
        }
    }

    // Remote Command flow
    override fun onRemoteButtonLongPressedBegin(button: RemoteControl) {
        if (commandInProgress.value) return
        updateToPressedState(button)
    }

    override fun onRemoteButtonLongPressedFinished(button: RemoteControl) {
        if (commandInProgress.value) return

        _commandInProgress.update { true }
        updateToIssuingCommandState(button)
        trackRemoteCommandStarted(control = button)

        job?.cancel()
        job = viewModelScope.launch { sendRemoteCommandJob(this@LockUnlockBottomSheetViewModel, button) }
    }

    override fun onRemoteButtonClicked() {
        if (!commandInProgress.value) updateToDefaultState()
    }

    internal fun handleCommandSuccess(remoteControl: RemoteControl) {
        _commandInProgress.update { false }
        updateToSuccessState(remoteControl)
        trackRemoteCommandSuccess(control = remoteControl)
        // The success is shown for a moment, then the sheet returns to its default state
        job = viewModelScope.launch { resetLockUnlockStateJob(this@LockUnlockBottomSheetViewModel) }
    }

    internal fun handleCommandFailure(remoteControl: RemoteControl, failureReason: RemoteFailureReason) {
        _commandInProgress.update { false }
        updateToDefaultState()
        trackRemoteCommandFailure(control = remoteControl, failureReason = failureReason)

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
        if (!commandInProgress.value) updateToDefaultState()
    }

    override fun hideBottomSheet() {
        _uiState.value?.let { state ->
            _uiState.update {
                UiState.Content(data = state.data.copy(isVisible = false))
            }
        }
    }
}
