/*
 * Holds display state for the lock, unlock and climate start/stop buttons, each as a UiState
 * wrapping RemoteButtonUiState or an ErrorState, plus click and long-press begin/finish callbacks
 * that receive a RemoteControl.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class RemoteButtonsUiData(
    val lockButtonItem: UiState<RemoteButtonUiState, ErrorState>? = null,
    val unlockButtonItem: UiState<RemoteButtonUiState, ErrorState>? = null,
    val climateStartStopItem: UiState<RemoteButtonUiState, ErrorState>? = null,
    val onRemoteButtonClicked: (RemoteControl) -> Unit = {},
    val onRemoteButtonLongPressedBegin: (RemoteControl) -> Unit = {},
    val onRemoteButtonLongPressedFinished: (RemoteControl) -> Unit = {}
) {
    companion object {
        /**
         * The constructor defaults leave all three items null and the callbacks as no-ops, while
         * this sets every item to Loading with an initial RemoteButtonUiState.
         */
        fun initial() = RemoteButtonsUiData(
            lockButtonItem = UiState.Loading(RemoteButtonUiState.initial()),
            unlockButtonItem = UiState.Loading(RemoteButtonUiState.initial()),
            climateStartStopItem = UiState.Loading(RemoteButtonUiState.initial())
        )
    }
}
