package com.melbevan.weldevex.feature.onboarding.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleEventLiveData
import app.onboarding.LogoutEventCollector
import app.ui.components.DebugDefaults
import app.vin.EnterVinUiState
import app.vin.NavigationEvent
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel

/**
 * The step that takes the VIN of a vehicle being added. The form starts with an empty VIN and
 * nothing shown below the field; on logout it posts VinNavigationEvent to [_event] for the screen
 * to leave for the login.
 */
class EnterVinViewModel(
    val logoutViewModel: LogoutViewModel,
    private val fordAnalytics: FordAnalytics,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    @JvmField
    val _uiState = MutableStateFlow<UiState<EnterVinUiState, ErrorState>>(
        UiState.Initial(EnterVinUiState("", DebugDefaults.defaultInputStatus))
    )
    val uiState: StateFlow<UiState<EnterVinUiState, ErrorState>> get() = _uiState

    val currentState: UiState<EnterVinUiState, ErrorState> get() = _uiState.value

    @JvmField
    val _event = SingleEventLiveData<NavigationEvent>()

    init {
        viewModelScope.launch {
            LogoutEventCollector(this@EnterVinViewModel).run()
        }
    }
}
