package com.melbevan.weldevex.feature.home.charging.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.viewModelScope
import app.calmelio.CloseEvent
import app.calmelio.NoOpCallback
import app.calmelio.ViewEvent
import app.calmelio.loadCalmeLioStatus
import app.calmelio.startObservingFleetChargers
import app.navigation5.AppNavigator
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
        viewModelScope.launch { loadCalmeLioStatus(calmeLioViewModel, CalmeLioType.FLEET, NoOpCallback.noOp) }
        viewModelScope.launch { loadCalmeLioStatus(calmeLioViewModel, CalmeLioType.OWNER, NoOpCallback.noOp) }
    }

    /**
     * The chargers pager's settled page (0 home chargers, 1 my charger). Nothing in the tree says
     * what a page change does (no event of the charger tabs is named), so it does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onPageChanged(page: Int) {
    }

    override fun reduce(event: ViewEvent) {
        when (event) {
            is CloseEvent -> appNavigator.navigateBack()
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
            shareSheetIntentFile = null,
            shareSheetAuthority = null,
            navigationBarTitle = null,
            vehicleVin = null,
            errorState = home.errorState
        )
    }
}
