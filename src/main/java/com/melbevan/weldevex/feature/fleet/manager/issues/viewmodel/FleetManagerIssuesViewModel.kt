/*
 * Drives a fleet manager's vehicle issues screen by loading a vehicle health summary, mapping it
 * into UI state and, when any issue comes from a service rule, loading reminders into that same
 * state. initState is the main entry point: it stores the args for reload, tries the health
 * summary use case, and on error falls back to the vehicle issues use case. Any failure there goes
 * to handleError, which picks either a dismissible error or the content state. UI events enter
 * through reduce and become navigation events, which are always posted to LiveData and, with
 * Compose navigation enabled, also sent through AppNavigator.
 */
package com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import fleet.checklist.RepositoryHolder
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssueRemindersUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.model.NavigationEvent
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import app.config4.ConfigProvider
import app.di2.SplashRepositoryHolder
import app.alverio.FleetIssueRemindersSource
import app.dorrorex.DorroRexUiStateMapper
import app.dorrorex.ResourceProviderHolder
import feature.dorrorex.IssueStateReducer
import feature.dorrorex.ShowContentStateUpdater
import feature.dorrorex.ShowDismissibleErrorUpdater
import issuestate.VehicleRemovedDetector
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.FleetManagerIssueDetailsScreen
import app.navigation5.FleetModeVehicleDetailsScreen
import app.navigation5.NavArgsDecoder
import app.registry.u1d7
import app.registry.u43au459
import app.registry.u45d
import app.registry.ue15
import app.util.AppUtils
import util.navigate
import util.navigateBack
import app.database.writes.EntryWriter
import app.battery.status.SwitchLambda
import app.json.JsonAdapterConfig
import app.json.JsonCodec
import app.json.JsonConfig
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.errorstate.ErrorState.GenericError
import com.melbevan.weldevex.lib.network.response.VehicleIssuesResponse

/**
 * The base view model receives a fixed starting state made of false flags, the reminders' initial
 * state, an empty map and a null. Later loads replace it through setState.
 */
class FleetManagerIssuesViewModel(
    internal val uiMapper: DorroRexUiStateMapper,
    internal val uiRemindersMapper: ResourceProviderHolder,
    internal val fleetIssueReminderRepository: FleetIssueRemindersSource,
    private val configProvider: ConfigProvider,
    internal val getFleetVehicleHealthSummaryUseCase: RepositoryHolder,
    internal val updateIssueReminderDescUseCase: EntryWriter,
    internal val getVehicleIssuesUseCase: SplashRepositoryHolder,
    private val appNavigator: AppNavigator,
    private val navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle,
    val vehicleRemovedDetector: VehicleRemovedDetector
) : BaseViewModel<FleetManagerIssuesUiState, FleetManagerIssuesUiEvent>(
    FleetManagerIssuesUiState(
        false,
        false,
        FleetManagerIssueRemindersUiState.initial(),
        emptyMap(),
        null,
        false
    )
) {

    /**
     * Holds the args from the last initState call. It stays null until then, so reload does
     * nothing before a first load.
     */
    private var dorroRexArgs: DorroRexArgs? = null

    /**
     * The mutable source stays private, and observers see only the read-only navigationEvent
     * below.
     */
    private val _navigationEvent = SingleEventLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> = _navigationEvent

    /**
     * Screen args are read from saved state only when Compose navigation is on. If the entry is
     * absent or parses to null, no load starts and the initial state remains.
     */
    init {
        if (configProvider.isComposeNavigationEnabled()) {
            val keySeed = u43au459.љ()
            // The saved-state key is built at run time from keySeed through the registry helper.
            val encodedArgs = savedStateHandle.get<String>(
                ue15.`_҄`("", (((-1521).inv() and keySeed) or (keySeed.inv() and 0x5f0.inv())).toShort())
            )
            if (encodedArgs != null) {
                // Navigation args arrive as URL-safe Base64-encoded JSON.
                val decodedBytes = Base64.decode(encodedArgs, Base64.URL_SAFE)
                // A null parse result skips initState entirely.
                val decodedArgs =
                    AppUtils.fromJson(String(decodedBytes, Charsets.UTF_8), DorroRexArgs::class.java)
                if (decodedArgs != null) {
                    this.initState(decodedArgs)
                }
            }
        }
    }

    /**
     * Fallback loader, used only when the health summary request fails. On success it follows the
     * same map-then-reminders steps as initState, and on error it goes to handleError with no
     * further fallback.
     */
    private fun fetchMissingData(dorroRexArgs: DorroRexArgs) {
        setState(IssueStateReducer.showLoading)
        viewModelScope.launch {
            val result = getVehicleIssuesUseCase(dorroRexArgs)
            if (result is ResultType.Success) {
                setState { uiMapper.buildUiState(result.data) }
                getIssueRemindersForServiceRule(result.data)
            } else if (result is ResultType.Error) {
                handleError(result)
            }
        }
    }

    /**
     * Shows the repeat-loading state and then loads reminders for the given vehicle and segment.
     */
    private fun getIssueReminders(vehicleId: String, segmentId: String) {
        setState(IssueStateReducer.showLoadingAgain)
        viewModelScope.launch {
            val result = fleetIssueReminderRepository.getIssueReminders(vehicleId, segmentId)
            if (result is ResultType.Success) {
                // The current state is passed as the receiver, so the mapper merges reminders into
                // the state already built instead of starting fresh.
                setState { uiRemindersMapper.map(this, result.data) }
            } else if (result is ResultType.Error) {
                handleError(result)
            }
        }
    }

    /**
     * Example: for a summary whose issues all have a source other than SERVICE_RULE, this returns
     * before any loading state is set, and the UI keeps the state just built.
     */
    internal fun getIssueRemindersForServiceRule(vehicleHealthSummary: VehicleHealthSummary) {
        // early exit: if no issues matching service rule, return without fetching reminders
        if (vehicleHealthSummary.issues.isEmpty() ||
            vehicleHealthSummary.issues.none { it.source == IssueSource.SERVICE_RULE }
        ) return

        // Fetch reminder data for the vehicle issues.
        val vehicleId = vehicleHealthSummary.uuid
        val segmentId = vehicleHealthSummary.segmentId
        // The loading state is set before the coroutine starts, so the UI shows loading while the
        // reminders request runs.
        setState(IssueStateReducer.showLoadingAgain)
        viewModelScope.launch {
            val result = fleetIssueReminderRepository.getIssueReminders(vehicleId, segmentId)
            if (result is ResultType.Success) {
                setState { uiRemindersMapper.map(this, result.data) }
            } else if (result is ResultType.Error) {
                handleError(result)
            }
        }
    }

    /**
     * Maps failures to one of two UI outcomes. An AuthorizationError with VEHICLE_ACCESS_DENIED or
     * a NetworkError with NOT_FOUND gives a dismissible error, and every other error state falls
     * back to showing content.
     */
    private fun handleError(error: ResultType.Error) {

        when (val errorState = error.state) {
            is ErrorState.AuthorizationError -> {
                if (errorState.errorCode == ApiErrorCode.VEHICLE_ACCESS_DENIED) {
                    setState(ShowDismissibleErrorUpdater)
                } else {
                    setState(ShowContentStateUpdater)
                }
            }

            is ErrorState.NetworkError -> {
                when (errorState.errorCode) {
                    ApiErrorCode.NOT_FOUND -> {
                        setState(ShowDismissibleErrorUpdater)
                    }

                    else -> {
                        setState(ShowContentStateUpdater)
                    }
                }
            }

            else -> {
                setState(ShowContentStateUpdater)
            }
        }
    }

    /**
     * The event is posted to LiveData first in every case. Compose routing then covers only issue
     * details, vehicle details and back; any other event type reaches observers through LiveData
     * alone.
     */
    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        _navigationEvent.value = navigationEvent
        if (configProvider.isComposeNavigationEnabled()) {
            if (navigationEvent is NavigationEvent.NavigateToFleetIssueDetails) {
                val json = AppUtils.toJsonString(navigationEvent.args)
                // URL_SAFE Base64 matches the decoding done in init, so the issue details screen
                // can read the JSON args back the same way.
                val navArg = Base64.encodeToString(json.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
                val keySeed = u1d7.љ()
                val paramSeed = u1d7.љ()
                // The path parameter name is built at run time from two seeds, and the pair of
                // that name and navArg is appended to the screen's apiKey.
                val path = AppUtils.appendPathParams(
                    FleetManagerIssueDetailsScreen.INSTANCE.apiKey,
                    u45d.आ(
                        "",
                        (((-5290).inv() and keySeed) or (keySeed.inv() and 0x14a9.inv())).toShort(),
                        (((-21979).inv() and paramSeed) or (paramSeed.inv() and 0x55da.inv())).toShort()
                    ) to navArg
                )
                appNavigator.navigate(path)
            } else if (navigationEvent is NavigationEvent.NavigateToVehicleDetails) {
                appNavigator.navigate(FleetModeVehicleDetailsScreen.toRoute(navigationEvent.args))
            } else if (navigationEvent is NavigationEvent.NavigateBack) {
                appNavigator.navigateBack()
            }
        }
    }

    /**
     * When the issue details feature flag is off, the click is ignored and no event is posted.
     */
    private fun onIssueDetailsClick(args: FleetIssueDetailsArgs) {
        if (configProvider.isVehicleIssueDetailsEnabled()) {
            handleNavigationEvent(NavigationEvent.NavigateToFleetIssueDetails(args = args))
        }
    }

    /**
     * Wraps the helper's result in a vehicle details event, which then goes through the same
     * routing as other events.
     */
    private fun onVehicleDetailsClicked(vehicleHealthSummary: VehicleHealthSummary) {
        handleNavigationEvent(
            NavigationEvent.NavigateToVehicleDetails(com.bumptech.glide.d.o(vehicleHealthSummary))
        )
    }

    /**
     * Repeats the whole initState flow with the stored args, including its fallback and reminders
     * steps.
     */
    private fun reload() {
        dorroRexArgs?.let {
            initState(it)
        }
    }

    /**
     * Sets LiveData only, with no AppNavigator call.
     */
    private fun updateNavigationEvent(event: NavigationEvent) {
        _navigationEvent.value = event
    }

    /**
     * The args are stored before the request so that reload works even if this load fails. No
     * loading state is set here, whereas the fallback path does set one.
     */
    fun initState(dorroRexArgs: DorroRexArgs) {
        this.dorroRexArgs = dorroRexArgs
        viewModelScope.launch {
            val result = getFleetVehicleHealthSummaryUseCase(dorroRexArgs)
            if (result is ResultType.Success) {
                setState { uiMapper.buildUiState(result.data) }
                getIssueRemindersForServiceRule(result.data)
            } else if (result is ResultType.Error) {
                fetchMissingData(dorroRexArgs)
            }
        }
    }

    /** Puts the sample file's issues on the state's vehicle in place of its own issues. */
    fun fetchGeneratedIssuesFromSampleFile() {
        viewModelScope.launch {
            val result = readSampleIssuesFile()
            if (result is ResultType.Success) {
                // If the state has no summary yet, the coroutine ends quietly because there is no
                // vehicle to put the issues on.
                val vehicleHealthSummary = state.value.vehicleHealthSummary ?: return@launch
                val summary = vehicleHealthSummary.copy(issues = result.data.issues)
                setState { uiMapper.buildUiState(summary) }
                // Reminders are checked again because the new issue list may now include
                // service-rule issues.
                getIssueRemindersForServiceRule(summary)
            } else if (result is ResultType.Error) {
                handleError(result)
            }
        }
    }

    /** Adds one issue, taken at random from the sample file, to the state's vehicle issues. */
    fun getGeneratedIssueForVehicle(isIssueFromSampleFile: Boolean) {
        // The sample file is the only source of generated issues.
        if (!isIssueFromSampleFile) return
        viewModelScope.launch {
            val result = readSampleIssuesFile()
            if (result is ResultType.Success) {
                // Without a current summary there is nothing to add to, so the coroutine stops.
                val vehicleHealthSummary = state.value.vehicleHealthSummary ?: return@launch
                // random() needs a non-empty sample list. Example: a vehicle with 2 issues ends up
                // with 3, and the same sample issue can be added more than once across calls.
                val summary = vehicleHealthSummary.copy(
                    issues = vehicleHealthSummary.issues + result.data.issues.random()
                )
                setState { uiMapper.buildUiState(summary) }
                getIssueRemindersForServiceRule(summary)
            } else if (result is ResultType.Error) {
                handleError(result)
            }
        }
    }

    /**
     * Reads res/raw/sample_vehicle_issues.json, which has the issues API's response shape, with the
     * issues API's Moshi setup, and maps it as the issues repository maps that response.
     */
    private suspend fun readSampleIssuesFile(): ResultType<VehicleHealthSummary> =
        withContext(Dispatchers.IO) {
            // Reading, parsing and mapping all run on the IO dispatcher. Any exception, including
            // a null parse result hitting !!, is returned as a GenericError instead of being
            // thrown.
            try {
                // The raw resource is opened through the resources holder on uiRemindersMapper.
                val json = uiRemindersMapper.resources.resources
                    .openRawResource(R.raw.sample_vehicle_issues)
                    .bufferedReader()
                    .use { it.readText() }
                val response = JsonCodec(JsonConfig(0).apply { register(JsonAdapterConfig(6)) })
                    .adapter(VehicleIssuesResponse::class.java)
                    .fromJson(json)!!
                ResultType.Success(
                    SwitchLambda(getVehicleIssuesUseCase.repository, 2)(response) as VehicleHealthSummary
                )
            } catch (e: Exception) {
                ResultType.Error(GenericError(e))
            }
        }

    /**
     * Each UI event goes to a single handler. An OnVehicleDetailsClicked event with a null summary
     * is dropped without any navigation.
     */
    override fun reduce(uiEvent: FleetManagerIssuesUiEvent) {
        when (uiEvent) {
            is FleetManagerIssuesUiEvent.OnIssueDetailsClick -> {
                onIssueDetailsClick(uiEvent.fleetIssueDetailsArgs)
            }

            is FleetManagerIssuesUiEvent.OnVehicleDetailsClicked -> {
                uiEvent.vehicleHealthSummary?.let { onVehicleDetailsClicked(it) }
            }

            is FleetManagerIssuesUiEvent.Navigate -> {
                handleNavigationEvent(uiEvent.navigationEvent)
            }

            is FleetManagerIssuesUiEvent.OnReloadClicked -> {
                reload()
            }
        }
    }
}
