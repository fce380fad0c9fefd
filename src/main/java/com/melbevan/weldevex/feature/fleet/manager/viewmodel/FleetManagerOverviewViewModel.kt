/*
 * Loads a fleet health summary and the fleet's chargers, turns the summary into five health tiles,
 * and publishes results through setState on the base view model's state. UI events arrive through
 * reduce, which sends them to loading, refresh, bottom-sheet and navigation handlers. Bottom-sheet
 * display and logout are delegated to injected objects. The EV threshold sheet keeps its working
 * selection in the threshold provider's tempValues, which the show, change and save handlers read
 * and write in turn. Every navigation goes through updateNavigationEvent, which posts a LiveData
 * event and, with compose navigation enabled, also pushes a route through the app navigator.
 */
package com.melbevan.weldevex.feature.fleet.manager.viewmodel

import analytics3.FordAnalytics
import android.util.Base64
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import battery.BatteryStatusCounter
import app.bottomsheet.BottomSheetController
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import com.melbevan.weldevex.feature.fleet.manager.model.AlveRioTile
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.model.NavigationEvent
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.AlveRio
import com.melbevan.weldevex.lib.model.fleet.AlveRioStatus
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.navigation.AlveRioCategoryArgs
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import app.config4.ConfigProvider
import fleet.manager.AlveRioStateUpdater
import fleet.manager.FleetManagerStateUpdate
import fleet.manager.TempValues
import fleet.manager.ThresholdSheetProvider
import fleet.manager.ThresholdOptionsSheetBuilder
import fleet.checklist.AlveRioStatusHolder
import fleetmanager.FleetHealthTilesUseCase
import fleetmanager.ShouldFleetManagerClearCacheUseCase
import app.home.charging.CalmeLioTypeFetcher
import kotlinx.coroutines.launch
import app.livedata.SingleEventLiveData
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import app.navigation5.FleetChargersScreen
import app.navigation5.FleetManagerBatteryLevelsScreen
import app.navigation5.FleetManagerHealthCategoryScreen
import app.navigation5.FleetManagerOverviewScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.NavTransitions
import app.navigation5.NavigationRoute
import app.messages.NotificationSettingsSyncer
import preferences.PreferencesStore
import resources.R
import app.util.AppUtils.buildRoute
import util.navigate
import app.util.AppUtils.toJson
import usersettings.UserSettingsRepository
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.lib.model.user.UserRole

/**
 * BottomSheetController and LogoutViewModel are implemented by delegation to the injected
 * instances, so members such as hideBottomSheet and logoutEvent reach those objects. Several
 * handlers cast thresholdEvBottomSheetViewModel to ThresholdOptionsSheetBuilder, so it must be
 * that type at runtime or a ClassCastException is thrown.
 */
@Suppress("TooManyFunctions")
class FleetManagerOverviewViewModel(
    private val bottomSheetViewModel: BottomSheetController,
    internal val getAlveRioStatusSummaryUseCase: AlveRioStatusHolder,
    internal val getHomeChargersUseCase: CalmeLioTypeFetcher,
    private val fordAnalytics: FordAnalytics,
    internal val batteryLevelStateUiMapper: BatteryStatusCounter,
    private val shouldFleetManagerClearCache: ShouldFleetManagerClearCacheUseCase,
    internal val thresholdEvBottomSheetViewModel: ThresholdSheetProvider,
    internal val logoutViewModel: LogoutViewModel,
    val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    private val getAlveRioTilesUseCase: FleetHealthTilesUseCase,
    internal val notificationSettingsUseCase: NotificationSettingsSyncer
) : BaseViewModel<FleetManagerUiState, FleetManagerUiEvent>(
    initialVal = FleetManagerUiState.initial()
), BottomSheetController by bottomSheetViewModel, LogoutViewModel by logoutViewModel {

    /**
     * Written only by updateNavigationEvent; observers get the read-only LiveData view below.
     */
    private val _navigationEvent = SingleEventLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> get() = _navigationEvent

    init {
        // With compose navigation, loading starts at construction; otherwise nothing loads until a
        // caller invokes the public initState.
        if (configProvider.isComposeNavigationEnabled) {
            initState()
        }

        viewModelScope.launch {
            // Collected for the life of viewModelScope; every emission, whatever its value,
            // becomes a login navigation.
            logoutViewModel.logoutEvent.asFlow().collect {
                updateNavigationEvent(NavigationEvent.NavigateToLogin)
            }
        }
    }

    fun navigateToAddVehicle() {
        // The compose branch maps this event to Unit, so no route is pushed there and only
        // observers of navigationEvent react to it.
        updateNavigationEvent(NavigationEvent.NavigateToAddVehicle)
    }

    private fun getVehicleHealthStatus() {
        // The loading flag is set before the launch, and handleResponse's Reset clears it once the
        // sync returns.
        setState(FleetManagerStateUpdate.IsLoading)

        viewModelScope.launch {
            val resultType = getAlveRioStatusSummaryUseCase.healthStatusRepository.syncAlveRio()

            handleResponse(resultType)
        }
    }

    /**
     * Reset runs first so earlier loading or refreshing flags are cleared for every outcome; a
     * result that is neither Success nor Error gets only that Reset.
     */
    internal fun handleResponse(
        result: ResultType<AlveRio>
    ) {
        setState(FleetManagerStateUpdate.Reset)

        if (result is ResultType.Success) {
            val alveRioStatus = result.data.alveRioStatus

            // Tile order is fixed: action now, off the road, action soon, overdue, good to go;
            // each pairs a count from the summary with its label, icon and category.
            val alveRioTiles = listOf(
                AlveRioTile(
                    alveRioStatus.actionNow,
                    R.string.action_now,
                    R.drawable.ic_action_now,
                    VehicleHealthCategory.ACTION_NOW
                ),
                AlveRioTile(
                    alveRioStatus.offTheRoad,
                    R.string.off_the_road,
                    R.drawable.ic_off_the_road,
                    VehicleHealthCategory.OFF_THE_ROAD
                ),
                AlveRioTile(
                    alveRioStatus.actionSoon,
                    R.string.action_soon,
                    R.drawable.ic_action_soon,
                    VehicleHealthCategory.ACTION_SOON
                ),
                AlveRioTile(
                    alveRioStatus.overdue,
                    R.string.overdue,
                    R.drawable.ic_overdue,
                    VehicleHealthCategory.OVERDUE
                ),
                AlveRioTile(
                    alveRioStatus.goodToGo,
                    R.string.good_to_go,
                    R.drawable.ic_fleet_tick,
                    VehicleHealthCategory.GOOD_TO_GO
                )
            )

            setState(AlveRioStateUpdater(alveRioStatus, result, this, alveRioTiles))
            // The success clears the no-vehicles flag, so an empty fleet sets it after
            if (alveRioStatus.total == 0) {
                showNoVehiclesOverlay()
            }

            // Analytics runs after the state updates, on success only.
            trackFleetOverviewViewed(alveRioStatus)
        } else if (result is ResultType.Error) {
            handleErrorResponse(result.state)
        }
    }

    private fun getFleetChargers() {
        // When the charger feature is off, fleetHomeChargers keeps whatever value it already had.
        if (!configProvider.isCalmeLioEnabled) {
            return
        }

        viewModelScope.launch {
            val result = getHomeChargersUseCase.fetchEnergyDelivered(CalmeLioType.FLEET)

            // With type erasure this cast is unchecked, so a result holding some other element
            // type would fail later, where elements are read, not here.
            @Suppress("UNCHECKED_CAST")
            handleHomeChargersResponse(result as ResultType<List<CylaTiaDetails>>)
        }
    }

    private fun handleErrorResponse(errorState: ErrorState) {
        // Authorization errors match by type and the connectivity error by equality; only these
        // two are stored in errorState for the UI.
        if (errorState is ErrorState.AuthorizationError || errorState == ErrorState.ConnectivityError) {
            setState { copy(errorState = errorState, isLoading = false) }
            return
        }

        // Any other error only stops loading, leaving errorState as it was.
        setState { copy(isLoading = false) }
    }

    internal fun handleHomeChargersResponse(homeChargersResponse: ResultType<List<CylaTiaDetails>>) {
        // Errors share handleErrorResponse, so a charger failure also clears isLoading, even while
        // the health sync is still running.
        when (homeChargersResponse) {
            is ResultType.Error -> handleErrorResponse(homeChargersResponse.state)
            is ResultType.Success -> {
                val data = homeChargersResponse.data
                setState { copy(fleetHomeChargers = data) }
            }
        }
    }

    private fun updateNavigationEvent(event: NavigationEvent) {
        // The LiveData event is posted in both navigation modes; the compose branch below adds a
        // route push on top of it.
        _navigationEvent.value = event

        if (configProvider.isComposeNavigationEnabled) {
            when (event) {
                is NavigationEvent.NavigateToVehicleDetails ->
                    appNavigator.navigate(FleetModeVehicleDetailsScreen.toRoute(event.args))
                NavigationEvent.NavigateToFleetBatteryLevels ->
                    appNavigator.navigate(FleetManagerBatteryLevelsScreen.INSTANCE.route)
                is NavigationEvent.NavigateToAlveRioCategory -> {
                    // The category is wrapped in args, encoded, and paired with the screen's
                    // apiKey by buildRoute to form the route.
                    val args = AlveRioCategoryArgs(event.vehicleHealthCategory)
                    // Arguments travel in the route as URL-safe Base64 of their JSON form
                    val encodedArgs = Base64.encodeToString(toJson(args).toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
                    appNavigator.navigate(buildRoute(FleetManagerHealthCategoryScreen.INSTANCE.apiKey, "" to encodedArgs))
                }
                NavigationEvent.NavigateToFleetChargers ->
                    appNavigator.navigate(FleetChargersScreen.INSTANCE.route)
                NavigationEvent.NavigateToLogin ->
                    appNavigator.navigate(NavigationRoute.route, FleetManagerOverviewScreen.INSTANCE.route, true)
                NavigationEvent.NavigateToBrowseVehicles ->
                    appNavigator.navigate(NavTransitions.routeName)
                NavigationEvent.NavigateToAddVehicle -> Unit
                else -> Unit
            }
        }

        // Tracking runs after dispatch for every event, but trackNavigationEvent acts only on the
        // fleet chargers event.
        trackNavigationEvent(event)
    }

    private fun isFleetWithOnlyOneVehicle(): Boolean {
        // True only for exactly one vehicle; an empty or larger fleet gives false.
        return state.value.eVFleet.size == 1
    }

    internal fun dismissBottomSheetAndRefreshScreen() {
        // Only the health status reloads here; chargers are not fetched again.
        bottomSheetViewModel.hideBottomSheet()
        getVehicleHealthStatus()
    }

    private fun autoEnrolPushNotificationSettings() {
        // Launched without waiting for or checking the sync result.
        viewModelScope.launch {
            notificationSettingsUseCase.syncSettings(UserRole.FLEET_MANAGER)
        }
    }

    fun initState() {
        // The sheet is hidden on every call, while data loads only when shouldReloadData agrees.
        hideBottomSheet()

        if (shouldReloadData()) {
            getVehicleHealthStatus()
            getFleetChargers()
            autoEnrolPushNotificationSettings()
        }
    }

    private fun shouldReloadData(): Boolean {
        // Short-circuit order matters: when the fleet is empty or the range check holds, the
        // clear-cache flag is never read and preferences stay untouched.
        if (state.value.fleet.isEmpty() || distanceUnitChanged()) {
            return true
        }

        // Reads the one-time clear-cache flag, then wipes the stored preferences
        val preferences = shouldFleetManagerClearCache.preferencesStore.preferences
        // Example: a non-empty fleet with a LEVEL threshold reaches this read; a true flag
        // triggers a reload, and the store is cleared synchronously by commit either way, so the
        // flag counts once.
        val shouldClearCache = preferences.getBoolean("", false)
        preferences.edit(commit = true) { clear() }

        return shouldClearCache
    }

    private fun distanceUnitChanged(): Boolean {
        // Goes by state, not by any change: true whenever the battery-levels feature is on and the
        // status threshold type is RANGE; a null batteryLevelStatus gives false.
        return configProvider.isFleetManagerBatteryLevelsEnabled &&
            state.value.batteryLevelStatus?.thresholdType == EvThresholdType.RANGE
    }

    @Suppress("ComplexMethod")
    override fun reduce(event: FleetManagerUiEvent) {
        // Unmatched events fall to the else branch and are ignored.
        when (event) {
            is FleetManagerUiEvent.FetchVehicleHealthStatus -> getVehicleHealthStatus()
            is FleetManagerUiEvent.Refresh -> onRefresh()
            is FleetManagerUiEvent.Navigate -> updateNavigationEvent(event.navigationEvent)
            is FleetManagerUiEvent.OnEvThresholdTypeChange -> {
                val thresholdSheetViewModel = thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder
                val onTypeChanged = { refreshEvThresholdOptionsBottomSheetState() }
                val selection = thresholdSheetViewModel.tempValues
                // Choosing the current type again does nothing, not even a sheet rebuild; a new
                // type, say LEVEL to RANGE, reloads the slider from the user's stored value for
                // RANGE.
                if (event.evThresholdType != selection.type) {
                    selection.type = event.evThresholdType
                    val updatedSelection = thresholdSheetViewModel.tempValues
                    updatedSelection.sliderPosition =
                        thresholdSheetViewModel.userSettings.getEvThresholdValue(updatedSelection.type)
                    onTypeChanged()
                }
            }
            is FleetManagerUiEvent.ShowLearnMoreBottomSheet -> showLearnMoreBottomSheet()
            is FleetManagerUiEvent.ShowEvThresholdOptionsBottomSheet -> showEvThresholdOptionsBottomSheet()
            is FleetManagerUiEvent.HideBottomSheet -> bottomSheetViewModel.hideBottomSheet()
            is FleetManagerUiEvent.OnSaveThresholdData -> {
                val thresholdSheetViewModel = thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder
                val onSaved = { dismissBottomSheetAndRefreshScreen() }
                // The type name feeds only the analytics event below.
                val thresholdTypeName = when (thresholdSheetViewModel.tempValues.type) {
                    EvThresholdType.LEVEL -> ""
                    EvThresholdType.RANGE -> ""
                }
                // Tracked before saving, using the slider position in tempValues at this moment.
                fleetThresholdAnalytics(thresholdSheetViewModel, thresholdTypeName)

                val repository = thresholdSheetViewModel.userSettings
                // The preference store is reached through a chain of casts; if any link is another
                // type, the save throws before anything is written.
                val preferences = (
                    (repository.repository as UserSettingsRepository).cacheRepository.delegate
                        as PreferencesStore
                    ).preferences
                // The type is committed synchronously; the slider value after it is written with
                // apply, which returns before the write finishes.
                preferences.edit(commit = true) {
                    putString("", thresholdSheetViewModel.tempValues.type.toString())
                }

                // LEVEL saves the slider directly; RANGE also branches on the user's distance
                // unit.
                when (thresholdSheetViewModel.tempValues.type) {
                    EvThresholdType.LEVEL ->
                        preferences.edit().putInt("", thresholdSheetViewModel.tempValues.sliderPosition).apply()
                    else -> when (repository.getDistanceUnit()) {
                        DistanceUnit.MILES ->
                            preferences.edit().putInt("", thresholdSheetViewModel.tempValues.sliderPosition).apply()
                        else ->
                            preferences.edit().putInt("", thresholdSheetViewModel.tempValues.sliderPosition).apply()
                    }
                }

                // Closing the sheet and reloading health lets the tiles reflect the saved
                // threshold.
                onSaved()
            }
            is FleetManagerUiEvent.OnEvThresholdValueChange -> {
                val thresholdSheetViewModel = thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder
                val onValueChanged = { refreshEvThresholdOptionsBottomSheetState() }
                // The slider value is taken as given, then the sheet is rebuilt from the updated
                // tempValues.
                thresholdSheetViewModel.tempValues.sliderPosition = event.thresholdValue
                onValueChanged()
            }
            is FleetManagerUiEvent.OnBatteryLevelsStatusClicked -> onBatteryLevelsStatusClicked()
            FleetManagerUiEvent.OnNoIssuesCardClicked ->
                updateNavigationEvent(NavigationEvent.NavigateToAlveRioCategory(VehicleHealthCategory.GOOD_TO_GO))
            else -> Unit
        }
    }

    private fun fleetThresholdAnalytics(thresholdSheetViewModel: ThresholdOptionsSheetBuilder, thresholdTypeName: String) {
        // Sends the type name and current slider position as event parameters.
        thresholdSheetViewModel.fordAnalytics.trackEvent(
            "",
            hashMapOf("" to thresholdTypeName, "" to thresholdSheetViewModel.tempValues.sliderPosition)
        )
    }

    private fun onRefresh() {
        // Refreshing is set first; the Reset in handleResponse clears it when the health sync
        // completes.
        setState(FleetManagerStateUpdate.Refreshing)

        getVehicleHealthStatus()

        getFleetChargers()
    }

    private fun trackFleetOverviewViewed(vehicleHealthStatus: AlveRioStatus) {
        val total = vehicleHealthStatus.total
        val goodToGo = vehicleHealthStatus.goodToGo

        // Example: total 5 with goodToGo 3 sends the per-category breakdown; total 5 with goodToGo
        // 5, or an empty fleet at 0 and 0, sends the short event.
        if (total != goodToGo) {
            fordAnalytics.trackEvent(
                "",
                hashMapOf(
                    "" to "",
                    "" to vehicleHealthStatus.offTheRoad,
                    "" to vehicleHealthStatus.overdue,
                    "" to vehicleHealthStatus.actionNow,
                    "" to vehicleHealthStatus.actionSoon,
                    "" to vehicleHealthStatus.goodToGo
                )
            )
            return
        }

        fordAnalytics.trackEvent("", hashMapOf("" to ""))
    }

    private fun showLearnMoreBottomSheet() {
        // Sheet data is set before showing, so the sheet opens with the learn-more content.
        setState { copy(bottomSheetData = BottomSheetData.LearnMoreBottomSheet) }
        bottomSheetViewModel.showBottomSheet()
    }

    private fun showEvThresholdOptionsBottomSheet() {
        val thresholdSheetViewModel = thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder
        val repository = thresholdSheetViewModel.userSettings
        // Reseeding from stored settings on each open throws away unsaved edits from an earlier
        // opening.
        thresholdSheetViewModel.tempValues =
            TempValues(repository.getEvThresholdType(), repository.getEvThresholdValue(null))

        // The sheet content is built from the freshly seeded tempValues before the sheet is shown.
        setState { copy(bottomSheetData = thresholdSheetViewModel.buildOptionsSheet()) }
        bottomSheetViewModel.showBottomSheet()
    }

    internal fun onBatteryLevelsStatusClicked() {
        updateNavigationEvent(
            if (isFleetWithOnlyOneVehicle()) {
                NavigationEvent.NavigateToVehicleDetails(com.bumptech.glide.d.o(state.value.eVFleet.first()))
            } else {
                NavigationEvent.NavigateToFleetBatteryLevels
            }
        )
    }

    internal fun refreshEvThresholdOptionsBottomSheetState() {
        // Rebuilds the sheet content from the current tempValues, keeping the visible sheet in
        // step with in-progress edits.
        setState {
            copy(bottomSheetData = (thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder).buildOptionsSheet())
        }
    }

    private fun showNoVehiclesOverlay() {
        // Called after the success update, which is what lets the empty-fleet overlay stay set.
        setState(FleetManagerStateUpdate.EmptyFleet)
    }

    private fun trackNavigationEvent(navigationEvent: NavigationEvent) {
        // Only the fleet chargers navigation produces an analytics call; other events send
        // nothing.
        if (navigationEvent == NavigationEvent.NavigateToFleetChargers) {
            com.bumptech.glide.c_2.q(fordAnalytics, "")
        }
    }
}
