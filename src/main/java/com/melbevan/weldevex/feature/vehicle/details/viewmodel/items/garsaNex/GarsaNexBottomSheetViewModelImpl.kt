package com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garsanex.coroutines.CommandType
import app.garsanex.coroutines.GarsaNexSheet
import app.garsanex.coroutines.GarsaNexStartupLauncher
import app.livedata.SingleEventLiveData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * One bottom sheet for the remote commands of a vehicle: it opens the lock/unlock sheet or the
 * climate sheet and shows the state of the one last opened. While one command runs, the other
 * sheet's buttons are disabled; they are enabled again when that command ends.
 *
 * @property lockUnlockBottomSheetVM the lock/unlock sheet.
 * @property climateBottomSheetVM the climate sheet.
 */
class GarsaNexBottomSheetViewModelImpl internal constructor(
    internal val lockUnlockBottomSheetVM: LockUnlockBottomSheetViewModel,
    internal val climateBottomSheetVM: ClimateBottomSheetViewModel,
) : ViewModel(), GarsaNexSheet {

    internal val _errorEvent = SingleEventLiveData<ErrorState>()
    private val _bottomSheetUiState = MutableStateFlow<UiState<*, ErrorState>?>(null)

    /** The sheet that was opened last; only its states are shown. */
    private var shownCommandType: CommandType? = null

    init {
        GarsaNexStartupLauncher(viewModelScope, this).start()
    }

    override fun showBottomSheet(commandType: CommandType, vin: String) {
        shownCommandType = commandType
        // A sheet opened while the other sheet's command runs shows its buttons disabled.
        when (commandType) {
            CommandType.LOCK_UNLOCK -> lockUnlockBottomSheetVM.showBottomSheet(
                vin,
                climateBottomSheetVM.getCommandInProgress().value
            )
            CommandType.CLIMATE -> climateBottomSheetVM.showBottomSheet(
                vin,
                lockUnlockBottomSheetVM.commandInProgress.value
            )
        }
    }

    override fun cancelPollingAndClearState() {
        lockUnlockBottomSheetVM.cancelPollingAndClearState()
        climateBottomSheetVM.cancelPollingAndClearState()
    }

    override fun getErrorEvent(): LiveData<ErrorState> = _errorEvent

    override fun getBottomSheetUiState(): StateFlow<UiState<*, ErrorState>?> = _bottomSheetUiState

    /** A lock/unlock command that ends enables the climate buttons again. */
    fun onLockUnlockCommandProgressChanged(isInProgress: Boolean, command: CommandType) {
        if (!isInProgress) enableRemoteButtons(command)
    }

    fun onLockUnlockUiStateChanged(uiState: UiState<*, ErrorState>?, command: CommandType) {
        updateBottomSheetUiState(command, uiState)
    }

    /** Enables the buttons of the sheet other than the one whose command ended. */
    internal fun enableRemoteButtons(endedCommandType: CommandType) {
        when (endedCommandType) {
            CommandType.LOCK_UNLOCK -> climateBottomSheetVM.enableRemoteButtons()
            CommandType.CLIMATE -> lockUnlockBottomSheetVM.enableRemoteButtons()
        }
    }

    internal fun updateBottomSheetUiState(commandType: CommandType, uiState: UiState<*, ErrorState>?) {
        if (commandType == shownCommandType) {
            _bottomSheetUiState.value = uiState
        }
    }

    companion object {
        /** The collectors in Java reach the private members under these names. */
        @JvmStatic
        @JvmName("access\$enableRemoteButtons")
        fun enableRemoteButtons(viewModel: GarsaNexBottomSheetViewModelImpl, endedCommandType: CommandType) {
            viewModel.enableRemoteButtons(endedCommandType)
        }

        @JvmStatic
        @JvmName("access\$updateBottomSheetUiState")
        fun updateBottomSheetUiState(
            viewModel: GarsaNexBottomSheetViewModelImpl,
            commandType: CommandType,
            uiState: UiState<*, ErrorState>?
        ) {
            viewModel.updateBottomSheetUiState(commandType, uiState)
        }

        @JvmStatic
        @JvmName("access\$get_errorEvent\$p")
        fun errorEvent(viewModel: GarsaNexBottomSheetViewModelImpl): SingleEventLiveData<ErrorState> =
            viewModel._errorEvent
    }
}
