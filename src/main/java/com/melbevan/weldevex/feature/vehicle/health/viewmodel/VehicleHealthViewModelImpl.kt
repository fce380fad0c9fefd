/*
 * Backs a vehicle health screen by holding its ViewState<VehicleHealthState> in a
 * MutableStateFlow, which is exposed read-only as stateFlow, and by passing NavigationEvent values
 * to a LiveEvent that is exposed as LiveData. loadVehicleHealth first builds a blank content
 * state. Then, on the IO dispatcher, it loads vehicle details from HealthRepository, switches to
 * the main dispatcher, fills in the header and calls fetchVehicleHealth for the battery and health
 * items. Remote control actions move the remoteControls part of the state through confirmation,
 * in-progress and succeeded or failed forms built by StateMapper. Vehicle state, auth error
 * reporting, remote monitoring and command sending are delegated to the constructor arguments.
 */
package com.melbevan.weldevex.feature.vehicle.health.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apivalue.ApiValueSource
import autherror.AuthErrorHandler
import autherror.AuthErrorReporter
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.association.VehicleDetails
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs
import com.melbevan.weldevex.lib.model.user.Vehicle
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.BatteryInfo
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreInfo
import deeplink.DeeplinkCache
import deeplink.WallBoxParams
import dispatchers.CoroutineDispatchers
import healthapi.HealthApi
import healthdefaults.VehicleHealthDefaults
import healthscreen.CommandSender
import healthscreen.CommandSenderImpl
import healthscreen.HealthViewModel
import healthscreen.NavigationEvent
import healthscreen.VehicleHealthStateHolder
import healthstate.VehicleHealthState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveevent.LiveEvent
import logging.Logger
import logging.LoggerImpl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import remotemonitor.RemoteMonitor
import remotemonitor.RemoteMonitorImpl
import repository.HealthRepository
import repository.VehicleRepository
import screenerror.ScreenError
import statemapper.StateMapper
import uistate.ContentViewState
import uistate.ErrorViewState
import uistate.IdleViewState
import uistate.LoadingViewState
import uistate.ViewState
import vehicleheader.VehicleHeader
import vehiclestate.VehicleStateHolder
import vehiclestate.VehicleStateOwner

class VehicleHealthViewModelImpl(
    val healthRepository: HealthRepository,
    val vehicleRepository: VehicleRepository,
    val coroutineDispatchers: CoroutineDispatchers,
    vehicleStateHolder: VehicleStateHolder,
    val apiValueSource: ApiValueSource,
    val healthApi: HealthApi,
    authErrorHandler: AuthErrorHandler,
    remoteMonitor: RemoteMonitorImpl,
    commandSender: CommandSenderImpl,
    val stateMapper: StateMapper,
    val deeplinkCache: DeeplinkCache,
    logger: LoggerImpl,
) : ViewModel(commandSender.scope), HealthViewModel, VehicleHealthStateHolder,
    VehicleStateOwner by vehicleStateHolder,
    AuthErrorReporter by authErrorHandler,
    RemoteMonitor by remoteMonitor,
    CommandSender by commandSender {

    /**
     * Assigned only after a successful health repository load; startRemoteControl reads its vin,
     * so a call before that throws UninitializedPropertyAccessException.
     */
    lateinit var vehicleDetails: VehicleDetails

    val logger: Logger = logger

    /**
     * Most updates below copy getCurrentState().data and wrap it in a new ViewState, so only the
     * named fields change.
     */
    val state: MutableStateFlow<ViewState<VehicleHealthState>> =
        MutableStateFlow(LoadingViewState(VehicleHealthDefaults.initialState()))
    val navigationEvents = LiveEvent<NavigationEvent>()

    override val stateFlow: StateFlow<ViewState<VehicleHealthState>> get() = state

    override val navigationEventsFlow: LiveData<NavigationEvent> get() = navigationEvents

    // True when the vehicle shown on screen is not the one currently saved.
    private suspend fun isVehicleChanged(): Boolean {
        // The vin is read from the header in state whatever its ViewState kind; if load returns
        // null, the comparison is against null.
        val shownVin = state.value.data.vehicle.data.vin
        val savedDetails = vehicleRepository.load()
        return shownVin != savedDetails?.vin
    }

    /**
     * The repository call runs on the caller's dispatcher, and all state work then moves to main.
     * On success the header becomes a content state and the health fetch follows. Loading is
     * cleared only when forceRefresh is set, since only a refresh turned it on. An error goes to
     * handleError and skips the health fetch.
     */
    private suspend fun loadVehicleDetails(forceRefresh: Boolean) {
        val result = healthRepository.load()
        withContext(coroutineDispatchers.main()) {
            if (result is ResultType.Success) {
                vehicleDetails = result.data
                state.j(ContentViewState(getCurrentState().data.copy(vehicle = ContentViewState(
                    VehicleHeader(result.data.vin, result.data.vehicleName.orEmpty(), result.data.vehicleImage)
                ))))
                fetchVehicleHealth()
                if (forceRefresh) {
                    setLoading(false)
                }
            } else if (result is ResultType.Error) {
                handleError(result.state)
            }
        }
    }

    override fun startRemoteControl(control: RemoteControl) {
        // This when is used as an expression, so it must cover every RemoteControl value; a new
        // value needs a message here or the code stops compiling.
        val message = when (control) {
            RemoteControl.LOCK -> "remote lock started"
            RemoteControl.UNLOCK -> "remote unlock started"
            RemoteControl.CLIMATE_START -> "remote climate start started"
            RemoteControl.CLIMATE_STOP -> "remote climate stop started"
        }
        logger.log(message)
        // The in-progress form is built before the command is sent; the two lambdas later replace
        // it with the succeeded or failed form for the same control.
        updateState { stateMapper.remoteControlInProgress(control) }
        sendRemoteControl(
            vehicleDetails.vin,
            { updateState { stateMapper.remoteControlSucceeded(control) } },
            { updateState { stateMapper.remoteControlFailed(control) } },
            control,
        )
    }

    override fun navigateToJalreRel(jalreRel: JalreRel?) {
        navigationEvents.i(NavigationEvent.JalreRel(JalreRelArgs("", jalreRel)))
    }

    // Wallbox launch parameters come from the cached deep link, overridden by the saved bundle.
    override fun handleDeepLink(bundle: Bundle?) {
        // The cached params are copied and the cache cleared at once, so a later call does not see
        // the same deep link again.
        val paramsFromCache = deeplinkCache.params?.copy()
        deeplinkCache.params = null
        // Only WallBoxParams carry args; any other cached params type gives null here.
        var params: WallBoxChargingArgs? = (paramsFromCache?.params as? WallBoxParams)?.args
        val savedParams = bundle?.getParcelable<WallBoxChargingArgs>(WALLBOX_DEEP_LINK_LAUNCH_PARAM_KEY)
        // Args saved in the bundle take precedence over the cache: cached args A plus saved args B
        // give B.
        if (savedParams != null) {
            params = savedParams
        }
        // When neither source has args, no WallBox event is built.
        if (params != null) {
            navigationEvents.k(NavigationEvent.WallBox(params))
        }
    }

    /**
     * The command is retried first, and then the controls go back to their initial form.
     */
    override fun onRetry() {
        retryCommand()
        updateState { stateMapper.initialRemoteControls() }
    }

    /**
     * loadVehicleHealth builds a whole new state with loading = forceRefresh, which is true here,
     * so the loading flag carries through that reset.
     */
    override fun refresh() {
        setLoading(true)
        loadVehicleHealth(true)
    }

    override fun navigateToMimeDex(mimeDex: MimeDex?) {
        navigationEvents.i(NavigationEvent.MimeDex(MimeDexArgs("", mimeDex)))
    }

    fun loadVehicleHealth(forceRefresh: Boolean) {
        val battery = stateMapper.initialBattery()
        val remoteControls = stateMapper.initialRemoteControls()
        // A fresh state is built rather than copied, so the previous header and health items are
        // dropped and the sections restart as Idle until loadVehicleDetails fills them.
        val initialState = VehicleHealthState(
            IdleViewState(VehicleHeader("", "", EmptyVehicleImage)),
            remoteControls,
            battery,
            IdleViewState(VehicleHealthDefaults.emptyItems()),
            IdleViewState(emptyList()),
            IdleViewState(VehicleHealthDefaults.emptyItems()),
            loading = forceRefresh,
        )
        state.j(ContentViewState(initialState))

        // Only the repository work starts on IO; loadVehicleDetails moves back to main for state
        // changes.
        viewModelScope.launch(coroutineDispatchers.io()) {
            loadVehicleDetails(forceRefresh)
        }
    }

    /**
     * Called from inside the main-dispatcher block of loadVehicleDetails, after the header has
     * been filled.
     */
    suspend fun fetchVehicleHealth() {
        val apiValue = apiValueSource.current().apiValue
        val result = healthApi.dataSource.getVehicleHealth(apiValue)
        if (result is ResultType.Success) {
            // result.data.vehicle may be null, and both map and battery receive the nullable
            // value.
            val healthItems = stateMapper.map(result.data.vehicle, this)
            val batteryInfo: BatteryInfo? = result.data.vehicle?.metrics?.battery
            state.j(
                ContentViewState(
                    getCurrentState().data.copy(
                        battery = stateMapper.battery(batteryInfo),
                        healthItems = healthItems,
                    )
                )
            )
        } else if (result is ResultType.Error) {
            val error = result.state
            // GenericError and NetworkError don't reach handleError from here. Instead the items
            // are mapped from null, so the health items take their no-vehicle form while the
            // header and battery stay. Other errors, such as ConnectivityError, go to handleError.
            if (error !is ErrorState.GenericError && error !is ErrorState.NetworkError) {
                handleError(error)
            } else {
                val healthItems = stateMapper.map(null, this)
                state.j(ContentViewState(getCurrentState().data.copy(healthItems = healthItems)))
            }
        }
    }

    fun getCurrentState(): ViewState<VehicleHealthState> = state.value

    /**
     * A connectivity error swaps the screen to an error state whose retry reloads without a forced
     * refresh. The other branches report the error and then clear loading, which wraps the state
     * as content again.
     */
    fun handleError(error: ErrorState) {
        if (error is ErrorState.ConnectivityError) {
            val currentState = getCurrentState().data.copy(loading = false)
            val screenError = ScreenError.connectivityError { loadVehicleHealth(false) }
            state.j(ErrorViewState(currentState, screenError))
        } else if (error is ErrorState.AuthorizationError) {
            // The error code is handed to the delegated AuthErrorReporter.
            onAuthorizationError(error.errorCode)
            setLoading(false)
        } else if (error is ErrorState.NetworkError) {
            // NetworkError arrives here only from loadVehicleDetails, since fetchVehicleHealth
            // handles it itself. Two codes map to their own events, and any other code maps to
            // GenericError.
            when (error.errorCode) {
                ApiErrorCode.VEHICLE_IDENTIFIER_NOT_FOUND -> navigationEvents.k(NavigationEvent.VehicleNotFound)
                ApiErrorCode.DRIVER_RECORD_NOT_FOUND -> navigationEvents.k(NavigationEvent.DriverNotFound)
                else -> navigationEvents.k(NavigationEvent.GenericError)
            }
            setLoading(false)
        } else {
            navigationEvents.k(NavigationEvent.GenericError)
            setLoading(false)
        }
    }

    // Replaces the remote control part of the screen state.
    fun updateState(remoteControls: () -> ViewState<*>) {
        // Always wraps the state as ContentViewState, so calling this while an ErrorViewState is
        // shown turns the screen back to content; setLoading below behaves the same way.
        state.j(ContentViewState(getCurrentState().data.copy(remoteControls = remoteControls())))
    }

    fun setLoading(loading: Boolean) {
        state.j(ContentViewState(getCurrentState().data.copy(loading = loading)))
    }

    override fun onRemoteControlDismissed() {
        // The controls are reset first, and then the pending command is cleared through the
        // delegated CommandSender.
        updateState { stateMapper.initialRemoteControls() }
        clearCommand()
    }

    override fun navigateToPelsaVo(tyreInfo: List<TyreInfo>?) {
        navigationEvents.i(NavigationEvent.PelsaVo(PelsaVoArgs("", tyreInfo)))
    }

    override fun onVehicleSelected(vehicle: Vehicle?, forceRefresh: Boolean) {
        viewModelScope.launch(coroutineDispatchers.io()) {
            // The view model reloads only when the shown vin differs from the saved one; otherwise
            // the state is left unchanged.
            if (isVehicleChanged()) {
                loadVehicleDetails(forceRefresh)
            }
        }
    }

    override fun onDismissed() {
        resetState()
    }

    override fun navigateToWallBox() {
        // A null argument carries no wallbox args, unlike the deep link path in handleDeepLink.
        navigationEvents.i(NavigationEvent.WallBox(null))
    }

    override fun onControlClicked(control: RemoteControl) {
        updateState { stateMapper.remoteControlConfirmation(control) }
    }

    override fun navigateToHome() {
        navigationEvents.k(NavigationEvent.Home)
    }

    companion object {
        /**
         * Bundle key that handleDeepLink reads saved wallbox args from.
         */
        private const val WALLBOX_DEEP_LINK_LAUNCH_PARAM_KEY = "keyWallboxDeepLinkLaunchParams"
    }
}
