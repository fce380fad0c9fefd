package com.melbevan.weldevex.feature.home.charging.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.viewModelScope
import app.calmelio.ClearErrorStateReducer
import app.calmelio.CloseEvent
import app.calmelio.DateSelectedEvent
import app.calmelio.FleetChargersClearState
import app.calmelio.NavigateEvent
import app.calmelio.NoOpCallback
import app.calmelio.OpenHistoryEvent
import app.calmelio.RefreshEvent
import app.calmelio.ViewEvent
import app.calmelio.downloadCylaTiaPdf
import app.calmelio.loadCalmeLioStatus
import app.calmelio.startObservingFleetChargers
import app.navigation5.AppNavigator
import charging.ui.ChargersShareFileUpdater
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import util.navigateBack

/**
 * The fleet's chargers screen: the fleet's home chargers and the owner's charger, both taken from
 * [calmeLioViewModel]'s state (app.calmelio.startObservingFleetChargers); both are loaded when the
 * screen opens.
 */
class FleetChargersViewModel(
    val calmeLioViewModel: CalmeLioViewModel,
    val logoutViewModel: LogoutViewModel,
    fordAnalytics: FordAnalytics,
    internal val appNavigator: AppNavigator,
) : BaseViewModel<FleetChargersUiState, ViewEvent>(initialState(CylaTiaUiState.initial())),
    LogoutViewModel by logoutViewModel {

    init {
        startObservingFleetChargers(viewModelScope, this)
        loadChargers()
    }

    private fun loadChargers() {
        viewModelScope.launch { loadCalmeLioStatus(calmeLioViewModel, CalmeLioType.FLEET, NoOpCallback.noOp) }
        viewModelScope.launch { loadCalmeLioStatus(calmeLioViewModel, CalmeLioType.OWNER, NoOpCallback.noOp) }
    }

    /**
     * The chargers pager's settled page (0 home chargers, 1 my charger): the month picker and the
     * download act on its history card, the fleet's on page 0, the owner's on page 1.
     */
    private var page = 0

    private val historyType get() = if (page == 0) CalmeLioType.FLEET else CalmeLioType.OWNER

    fun onPageChanged(page: Int) {
        this.page = page
    }

    /**
     * The title bar's back leaves; the pull-to-refresh, "Try again" and the generic error's OK clear
     * the error and load the chargers again; a picked month and the download act on the settled
     * page's history card, the report going to the share sheet, whose end clears it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun reduce(event: ViewEvent) {
        when (event) {
            is NavigateEvent -> appNavigator.navigateBack()
            is RefreshEvent -> {
                calmeLioViewModel.setState(ClearErrorStateReducer)
                loadChargers()
            }
            is DateSelectedEvent -> viewModelScope.launch { calmeLioViewModel.onMonthSelected(historyType, event.month, event.year) }
            is OpenHistoryEvent -> viewModelScope.launch {
                calmeLioViewModel.downloadCylaTiaPdf(historyType, {}, ChargersShareFileUpdater(this@FleetChargersViewModel) as (String?, String) -> Unit)
            }
            is CloseEvent -> setState(FleetChargersClearState.clearState)
            else -> Unit
        }
    }

    private companion object {
        fun initialState(home: CylaTiaUiState) = FleetChargersUiState(
            homeChargersTab = FleetChargerTab.HomeChargersTab(
                home.fleetChargingHistoryCard,
                home.fleetHomeChargers,
                home.isLoading
            ),
            myChargerTab = FleetChargerTab.MyChargerTab(
                home.ownerChargerNameTitle,
                home.ownerChargerDetailsItem,
                home.ownerChargingHistoryCard,
                home.isLoading,
                home.errorState
            ),
            isRefreshing = home.isRefreshing,
            navigationBarTitle = null,
            vehicleVin = null,
            errorState = home.errorState
        )
    }
}
