/*
 * Drives the productivity screen: it resets state, logs an analytics event, loads the assigned
 * vehicle and loads the checklist status. Vehicle results go through reducers into the
 * BaseViewModel state. A missing vehicle becomes an error dialog. A present vehicle triggers the
 * checklist status load and, when the config flag allows, the home charger load. Checklist results
 * set the productivity badge through updateBadge, and open issues are fetched only when the
 * checklist is not completed. vehicleId is shared state: the checklist fetch fills it and
 * checklist navigation reads it, while logout calls are delegated to the injected LogoutViewModel.
 */
package com.melbevan.weldevex.feature.productivity.viewmodel

import analytics.Analytics
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import vehicle2.VehicleModelTracker
import vehicle2.VehicleDetailsFetcher
import app.badge.Badge
import app.badge.BadgeType
import app.productivity.ProductivityActionLambda as ViewModelAction
import app.charging.CylaTiaDetailsMapper
import app.home.charging.CalmeLioTypeFetcher
import app.lambdas.SwitchLambda as HomeChargerStateReducer
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistRepositoryWrapper
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.CurrentlyAssignedVehicle
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import com.melbevan.weldevex.lib.model.user.UserRole
import app.config4.ConfigProvider
import app.vehicle.mapping.ErrorDialogMapper
import category.ErrorStateReducer
import events.ViewEvent
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import app.navigation5.AppNavigator
import navigation.ChecklistDestination
import app.navigation5.DriverCalmeLioScreen.INSTANCE as CalmeLioDestination
import app.navigation5.NavigationRoute
import app.navigation5.ProductivityScreen
import app.navigation5.VehicleHistoryScreen
import app.messages.NotificationSettingsSyncer
import app.checklist.loading.OpenVehicleHistoryAction
import app.checklist.loading.ProductivityStateReducer
import app.checklist.loading.ProductivityUiState
import app.checklist.loading.SetChecklistCompletedReducer
import app.checklist.loading.SetChecklistErrorReducer
import app.checklist.loading.SetLoadingState
import app.checklist.loading.SetLoadingStateRefreshing
import productivity.InitialStateReducer
import app.registry.u13a5
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.registry.u5dcu459
import app.registry.u905u459
import app.util.AppUtils.buildRoute
import app.battery.status.SwitchLambda as VehicleStateReducer

/**
 * Starts with a loading checklist tile, an empty string field and no error, before any reducer
 * runs.
 */
@StabilityInferred(parameters = 0)
class ProductivityViewModel(
  internal val getOpenIssuesCountUseCase: ChecklistRepositoryWrapper,
  internal val getCurrentlyAssignedVehicleUseCase: VehicleModelTracker,
  private val getChecklistStatusUseCase: ChecklistRepositoryHolder,
  private val getVehicleDetailsUseCase: VehicleDetailsFetcher,
  internal val getHomeChargersUseCase: CalmeLioTypeFetcher,
  internal val cylaTiaMapper: CylaTiaDetailsMapper,
  internal val logoutViewModel: LogoutViewModel,
  private val fordAnalytics: Analytics,
  private val genericErrorMapper: ErrorDialogMapper,
  @JvmField val appNavigator: AppNavigator,
  internal val notificationSettingsUseCase: NotificationSettingsSyncer,
  val configProvider: ConfigProvider)
    : BaseViewModel<ProductivityUiState, ViewEvent>(
      ProductivityUiState(false, "", ChecklistTileState.Loading, null, ErrorState.NoError)
    ), LogoutViewModel by logoutViewModel {

  /**
   * Stays empty until fetchChecklistStatus resolves a vehicle id, so navigating to the checklist
   * before then passes an empty value.
   */
  internal var vehicleId: String = ""
  /**
   * Every badge posted here uses BadgeType.PRODUCTIVITY. Only the shown count and visibility
   * change.
   */
  internal val _updateBadge = MutableLiveData<Badge>()
  val updateBadge: LiveData<Badge>
    get() = _updateBadge

  /**
   * The checklist fetch launched here runs on its own, apart from the vehicle details fetch, so
   * the two results can arrive in either order.
   */
  init {
    setState(InitialStateReducer.INSTANCE)
    com.bumptech.glide.c_2.q(fordAnalytics, u5dcu459.Э("", (u42a.љ() xor 0x7239).toShort()))
    fetchVehicleDetails()

    viewModelScope.launch {
      fetchChecklistStatus()
    }
  }

  override fun reduce(event: ViewEvent) {
    // No events are handled by this view model.
  }

  /**
   * Unlike init, this launches no checklist fetch directly. Checklist status only follows a
   * successful vehicle details response.
   */
  fun initState() {
    setState(InitialStateReducer.INSTANCE)
    val screenSeed = u40du459.љ()
    val screenStep = u40du459.љ()
    // The event name is computed at runtime from two registry values, which are mixed with fixed
    // masks and cut to shorts.
    com.bumptech.glide.c_2.q(
      fordAnalytics,
      u13a5.Ꭴ(
        "",
        ((12729.inv() and screenSeed) or (screenSeed.inv() and 0x31b9)).toShort(),
        ((screenStep or 0x2516) and (screenStep.inv() or 9494.inv())).toShort()
      )
    )
    fetchVehicleDetails()
  }

  fun onRefresh() {
    // fetchVehicleDetails applies SetLoadingState right after this reducer, so the refreshing
    // reducer is followed at once by the loading one.
    setState(SetLoadingStateRefreshing.instance)
    fetchVehicleDetails()
    fetchHomeChargers()
  }

  fun fetchVehicleDetails() {
    setState(SetLoadingState.instance)
    viewModelScope.launch {
      handleVehicleDetailsResponse(getCurrentlyAssignedVehicleUseCase.trackVehicleModel())
    }
  }

  private fun autoEnrolPushNotificationSettings() {
    viewModelScope.launch {
      notificationSettingsUseCase.syncSettings(UserRole.DRIVER)
    }
  }

  private fun fetchHomeChargers() {
    // When the flag is off, this returns without a state change, so any charger already in the
    // state is kept.
    if (!configProvider.isCalmeLioEnabled) {
      return
    }

    viewModelScope.launch {
      // The result is cast without a check to a list of CylaTiaDetails before it is handled.
      handleHomeChargersResponse(
        getHomeChargersUseCase.fetchEnergyDelivered(CalmeLioType.OWNER) as ResultType<List<CylaTiaDetails>>
      )
    }
  }

  private suspend fun fetchChecklistStatus() {
    // If there are no details or no vehicle id, this returns silently: vehicleId, the badge and
    // the tile state are left unchanged.
    val vehicle = getVehicleDetailsUseCase.fetchVehicleDetails()?.vehicleId ?: return
    vehicleId = vehicle
    handleChecklistStatusResponse(getChecklistStatusUseCase.checklistRepository.fetchStatus(vehicle))
  }

  private fun handleChecklistStatusResponse(resultType: ResultType<ChecklistStatus>) {
    // Error shows the badge with count 0 and sets the error tile. A completed checklist hides the
    // badge. An incomplete one leaves the tile alone and lets the open issue count decide the
    // badge.
    when (resultType) {
      is ResultType.Error -> {
        _updateBadge.value = Badge(
          badgeId = BadgeType.PRODUCTIVITY,
          shouldShowBadge = true,
          count = 0
        )
        setState(SetChecklistErrorReducer)
      }
      is ResultType.Success -> {
        if (resultType.data.completed) {
          _updateBadge.value = Badge(
            badgeId = BadgeType.PRODUCTIVITY,
            shouldShowBadge = false,
            count = 0
          )
          setState(SetChecklistCompletedReducer)
        } else {
          viewModelScope.launch {
            handleOpenIssueResult(getOpenIssuesCountUseCase.checklistRepository.fetchOpenIssues())
          }
        }
      }
    }
  }

  private fun handleError(errorState: ErrorState) {
    // The mapper receives three callbacks bound to this view model: two ProductivityActionLambda
    // instances with codes 6 and 7, and the vehicle history action.
    val genericErrorState = genericErrorMapper.map(
      errorState,
      ViewModelAction(this, 6),
      OpenVehicleHistoryAction(this),
      ViewModelAction(this, 7)
    )

    setState(ErrorStateReducer(genericErrorState, 2) as (ProductivityUiState) -> ProductivityUiState)
  }

  private fun handleHomeChargersResponse(resultType: ResultType<List<CylaTiaDetails>>) {
    when (resultType) {
      is ResultType.Success -> {
        // Only the first charger is used. An empty success list leaves the state as it is, while
        // an Error clears the home charger.
        val firstCharger = resultType.data.firstOrNull()

        if (firstCharger != null) {
          setState(HomeChargerStateReducer(11, this, firstCharger) as (ProductivityUiState) -> ProductivityUiState)
        }
      }
      is ResultType.Error -> {
        setState(ProductivityStateReducer.CLEAR_HOME_CHARGER)
      }
    }
  }

  private fun handleOpenIssueResult(resultType: ResultType<ChecklistOpenIssues>) {
    when (resultType) {
      is ResultType.Success -> {
        // For example, an openIssueCount of 3 posts a visible badge showing 3.
        _updateBadge.value = Badge(
          badgeId = BadgeType.PRODUCTIVITY,
          shouldShowBadge = true,
          count = resultType.data.openIssueCount
        )
      }
      is ResultType.Error -> {
        // A failed count still shows the badge, with count 0, the same as a checklist status
        // error.
        _updateBadge.value = Badge(
          badgeId = BadgeType.PRODUCTIVITY,
          shouldShowBadge = true,
          count = 0
        )
      }
    }
  }

  /**
   * This is suspend because it awaits fetchChecklistStatus inline. On success, the vehicle state
   * is applied first, then the checklist status is fetched, then chargers are requested.
   */
  internal suspend fun handleVehicleDetailsResponse(resultType: ResultType<CurrentlyAssignedVehicle>) {
    when (resultType) {
      is ResultType.Error -> {
        handleError(resultType.state)
      }
      is ResultType.Success -> {
        val vehicle = resultType.data.vehicle
        when (vehicle) {
          null -> {
            // A success with no vehicle is mapped to the driver-not-assigned network error, so it
            // goes through the same error dialog path as a failed call.
            handleError(ErrorState.NetworkError(ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE))
          }
          else -> {
            setState(VehicleStateReducer(vehicle, 8) as (ProductivityUiState) -> ProductivityUiState)
            fetchChecklistStatus()
            fetchHomeChargers()
          }
        }
      }
    }
  }

  fun navigateToLogin() {
    // Passes the productivity screen route name and true along with the login route.
    appNavigator.navigateTo(NavigationRoute.route, ProductivityScreen.routeName, true)
  }

  fun navigateToChecklist() {
    // The checklist argument key is built at runtime one code point at a time. Each code point is
    // offset by (index * keyStep) xor keySeed, and the results are joined and paired with
    // vehicleId.
    val keySeed = (u42a.љ() xor 0x57c3).toShort().toInt()
    val keyStep = (u42a.љ() xor 0x2b72).toShort().toInt()
    val keyCodePoints = IntArray("".length)
    val keyReader = u42f("")
    var keyLength = 0
    while (keyReader.`_҅`()) {
      val codePoint = keyReader.п()
      val decoder = u905u459.י(codePoint)
      keyCodePoints[keyLength] = decoder.ъ(((keyLength * keyStep) xor keySeed) + decoder.Ѝ(codePoint))
      keyLength++
    }
    val argumentKey = String(keyCodePoints, 0, keyLength)
    appNavigator.navigateTo(buildRoute(ChecklistDestination.route, argumentKey to vehicleId), ProductivityScreen.routeName)
  }

  fun navigateToCalmeLio() {
    appNavigator.navigateTo(CalmeLioDestination.route)
  }

  fun navigateToVehicleHistory() {
    val args = VehicleHistoryArgs.init()
    // Copies the default history args, keeping the first two fields and setting the third to
    // false.
    appNavigator.navigateTo(VehicleHistoryScreen.toRoute(args.copy(args.component1(), args.component2(), false)))
  }
}
