package com.melbevan.weldevex.feature.home.charging.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.calmelio.CalmeLioNavigationEvent
import app.calmelio.CloseEvent
import app.calmelio.DateSelectedEvent
import app.calmelio.NavigateEvent
import app.calmelio.NoOpCallback
import app.calmelio.OpenChargerEvent
import app.calmelio.OpenHistoryEvent
import app.calmelio.downloadCylaTiaPdf
import app.calmelio.ObserveCalmeLioStateLambda
import app.calmelio.ObserveLogoutEventsLambda
import app.calmelio.ViewEvent
import app.calmelio.loadCalmeLioStatus
import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute
import app.navigation5.RouteKeys
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import util.navigate
import util.navigateBack

/**
 * The driver's home charger screen. Its state follows [calmeLioViewModel]'s, whose charger it loads
 * when the screen opens; a logout event leads to the login.
 */
class DriverCylaTiaViewModel(
    val calmeLioViewModel: CalmeLioViewModel,
    val logoutViewModel: LogoutViewModel,
    private val appNavigator: AppNavigator,
    fordAnalytics: FordAnalytics,
) : BaseViewModel<CylaTiaUiState, ViewEvent>(CylaTiaUiState.initial()),
    LogoutViewModel by logoutViewModel {

    init {
        viewModelScope.launch { ObserveLogoutEventsLambda(this@DriverCylaTiaViewModel).invoke() }
        viewModelScope.launch { ObserveCalmeLioStateLambda(this@DriverCylaTiaViewModel).invoke() }
        viewModelScope.launch {
            calmeLioViewModel.navigationEvent.asFlow().collect { destination -> navigate(destination) }
        }
        onRefresh()
    }

    fun onCalmeLioState(state: CylaTiaUiState) {
        setState { state }
    }

    internal fun navigate(destination: CalmeLioNavigationEvent) {
        appNavigator.navigateBack()
    }

    /** Loads the driver's own charger and its history again. */
    fun onRefresh() {
        viewModelScope.launch { loadCalmeLioStatus(calmeLioViewModel, CalmeLioType.OWNER, NoOpCallback.noOp) }
    }

    fun navigateToLogin() {
        appNavigator.navigate(NavigationRoute.Login, RouteKeys.Main, inclusive = true)
    }

    /**
     * The screen's handler branches (charging/ui/ChargerEventLambda): 0, the pull-to-refresh gesture,
     * reloads; 1, the top bar's back, leaves; 4 downloads the charger's PDF report into the share
     * sheet's file; 5 clears that file once the share sheet has taken it. A month picked on the
     * history card (CylaTiaActionLambda 1) becomes the card's period, fetched again.
     */
    override fun reduce(event: ViewEvent) {
        when (event) {
            is OpenChargerEvent -> onRefresh()
            is NavigateEvent -> navigate(event)
            is OpenHistoryEvent -> viewModelScope.launch {
                calmeLioViewModel.downloadCylaTiaPdf(CalmeLioType.OWNER, {}) { file, authority ->
                    calmeLioViewModel.setState { it.copy(shareSheetIntentFile = file, shareSheetAuthority = authority) }
                }
            }
            is CloseEvent -> calmeLioViewModel.setState { it.copy(shareSheetIntentFile = null, shareSheetAuthority = null) }
            is DateSelectedEvent -> viewModelScope.launch { calmeLioViewModel.onMonthSelected(CalmeLioType.OWNER, event.month, event.year) }
            else -> Unit
        }
    }
}
