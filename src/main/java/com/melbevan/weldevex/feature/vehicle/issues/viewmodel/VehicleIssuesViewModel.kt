/*
 * Holds the vehicle issues screen state as a flow that starts as Loading with an empty list, a
 * fixed image and an empty message. No code in this class emits a later value.
 */
package com.melbevan.weldevex.feature.vehicle.issues.viewmodel

import androidx.lifecycle.ViewModel
import app.health.ui.VehicleIssuesScreenUiState
import app.resources.Drawables
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class VehicleIssuesViewModel : ViewModel() {
    private val _uiState =
        MutableStateFlow<UiState<VehicleIssuesScreenUiState, ErrorState>>(
            value = UiState.Loading(
                data = VehicleIssuesScreenUiState(
                    list = emptyList(),
                    image = Drawables.ic_action_now_no_bg,
                    message = ""
                )
            )
        )
    /**
     * Read-only view of _uiState, so observers cannot emit values.
     */
    val uiState: StateFlow<UiState<VehicleIssuesScreenUiState, ErrorState>>
        get() = _uiState
}
