package com.melbevan.weldevex.feature.settings.units.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation5.AppNavigator
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.model.UnitsEvent
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.model.usersettings.UserSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import settings.mapping.UserSettingUseCase
import units.DistanceUnitUpdater
import units.LogoutEventCollector
import units.PressureUnitUpdater
import units.UserSettingsLoader

/**
 * The units screen: loads the driver's tyre pressure and distance units and saves a changed one.
 */
class UnitsViewModel(
    val userSettingUseCase: UserSettingUseCase,
    val logoutViewModel: LogoutViewModel,
    @JvmField val appNavigator: AppNavigator,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    val _uiState = MutableStateFlow<UiState<UnitScreenState, ErrorState>>(
        UiState.Initial(UnitScreenState.initial())
    )
    val uiState: StateFlow<UiState<UnitScreenState, ErrorState>> = _uiState

    /** The same state as [uiState], for screens that collect it under this name. */
    val state: StateFlow<UiState<UnitScreenState, ErrorState>>
        get() = uiState

    val currentState: UiState<UnitScreenState, ErrorState>
        get() = _uiState.value

    init {
        // Loads the settings, then follows logout events for as long as the view model lives.
        viewModelScope.launch { LogoutEventCollector(this@UnitsViewModel).collect() }
    }

    fun retrieveUserSettings() {
        _uiState.value = currentState.showLoading()
        viewModelScope.launch { UserSettingsLoader(this@UnitsViewModel).load() }
    }

    fun onPressureRadioGroupCheckedChanged(unit: PressureUnit) {
        viewModelScope.launch { PressureUnitUpdater(this@UnitsViewModel, unit).update() }
    }

    fun onDistanceRadioGroupCheckedChanged(unit: DistanceUnit) {
        viewModelScope.launch { DistanceUnitUpdater(this@UnitsViewModel, unit).update() }
    }

    fun handleEvents(event: UnitsEvent) {
        when (event) {
            is UnitsEvent.SavePressure -> onPressureRadioGroupCheckedChanged(event.unit)
            is UnitsEvent.SaveDistance -> onDistanceRadioGroupCheckedChanged(event.unit)
            UnitsEvent.NavigateBack -> NavigationHelper.navigateBack(appNavigator)
            // An authorization error ends the session.
            is UnitsEvent.OnAuthorizationError -> logout()
        }
    }

    /** Shows the loaded settings. */
    fun handleSuccess(data: Any?) {
        val settings = data as UserSettings
        _uiState.value = currentState.showData(UnitScreenState(settings.pelsaVoUnit, settings.distanceUnit))
    }

    /** Shows [state] over the units already on screen. */
    fun handleSettingsUpdateError(state: ErrorState) {
        _uiState.value = currentState.showError(state)
    }
}
