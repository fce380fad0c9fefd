package com.melbevan.weldevex.feature.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.FordAnalytics
import app.livedata.SingleEventLiveData
import app.onboarding.NameVehicleLogoutCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import vehicle.ui.state.NameVehicleNavigationEvent
import vehicle.ui.state.NameVehicleUiState

/**
 * The step that names a vehicle being added. On logout it posts NameVehicleNavigationEvent to
 * [_navigationEvent] for the screen to leave for the login.
 */
class NameVehicleViewModel(
    val logoutViewModel: LogoutViewModel,
    private val fordAnalytics: FordAnalytics,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(NameVehicleUiState(""))
    val state: StateFlow<NameVehicleUiState> get() = _state.asStateFlow()

    @JvmField
    val _navigationEvent = SingleEventLiveData<NameVehicleNavigationEvent>()

    init {
        viewModelScope.launch {
            NameVehicleLogoutCollector(this@NameVehicleViewModel).run()
        }
    }
}
