package com.melbevan.weldevex.feature.home.charging.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calmelio.CalmeLioNavigationEvent
import app.charging.CalendarHolder
import app.charging.CylaTiaDetailsMapper
import app.config4.BuildConfigProvider
import app.home.charging.CalmeLioEnergyFetcher
import app.home.charging.CalmeLioTypeFetcher
import app.logbook2.LogbookPdfExporter
import app.vehicle.mapping.ErrorDialogMapper
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logout.LogoutViewModel

/**
 * The charging state shared by the driver's and the fleet's charger screens: they collect
 * [state] and [navigationEvent] and log out through it.
 */
class CalmeLioViewModel(
    val getChargersUseCase: CalmeLioTypeFetcher,
    internal val chargerItemMapper: CylaTiaDetailsMapper,
    calmeLioEnergyFetcher: CalmeLioEnergyFetcher,
    errorDialogMapper: ErrorDialogMapper,
    calendarHolder: CalendarHolder,
    val logoutViewModel: LogoutViewModel,
    fordAnalytics: FordAnalytics,
    chargingRepository: LogbookPdfExporter,
    buildConfigProvider: BuildConfigProvider,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(CylaTiaUiState.initial())
    val state: StateFlow<CylaTiaUiState> = _state.asStateFlow()

    fun setState(reducer: (CylaTiaUiState) -> CylaTiaUiState) {
        _state.update(reducer)
    }

    internal val _navigationEvent = MutableLiveData<CalmeLioNavigationEvent>()
    internal val navigationEvent: LiveData<CalmeLioNavigationEvent>
        get() = _navigationEvent
}
