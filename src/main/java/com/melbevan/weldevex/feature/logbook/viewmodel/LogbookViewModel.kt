package com.melbevan.weldevex.feature.logbook.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.ClassificationType
import app.classification.UncategorisedClassification
import app.logbook.HandleErrorContinuation
import app.logbook.HandleSuccessContinuation
import app.logbook.LoadTripsContinuation
import app.logbook.LogbookLogoutObserver
import app.logbook.LogbookStateUpdater
import app.logbook.LogbookTripsLoader
import app.logbook.Trip
import app.logbook.state.LogBookContent
import app.logbook.state.LogBookEvent
import app.logbook.state.LogBookScreenUiState
import app.logbook.state.LogbookEmptyEvent
import app.logbook.state.LogbookLogoutEvent
import app.logbook.state.LogbookNavigationEvent
import app.logbook.state.LogbookRefreshEvent
import app.logbook.state.NavigateAction
import app.logbook.state.NavigateToTripDetails
import app.logbook.state.NavigationEvent2
import app.logbook.state.OnFetchTrips
import app.logbook.state.OnRefresh
import app.logbook.state.TripEntity
import app.logbook3.LogbookTripFinder
import app.navigation5.AppNavigator
import app.navigation5.LogbookRoute
import app.navigation5.NavigationArgs
import app.navigation5.NavigationRoute
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import app.request.load.RequestLoader
import androidx.datastore.preferences.core.Preferences
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import navigation.RefreshCallback

/**
 * View model of the log book trip list: holds the screen state, loads the first page of trips for the
 * selected classification tab and shows the intro sheet until the user has seen the screen once.
 */
class LogbookViewModel(
    private val preferenceRepository: PreferenceDataStoreRepository,
    /** Loads one page of trips for a page cursor and tab; the result carries the next cursor. */
    val getTripsUseCase: suspend (String?, ClassificationType) -> ResultType<Pair<List<Trip>, String?>>,
    /** True when the user's profile country is Germany. */
    val getCurrentCountryUseCase: () -> Boolean,
    val logoutViewModel: LogoutViewModel,
    private val appNavigator: AppNavigator,
    /** The trips shared with the trip details screen, which shows the selected one. */
    val tripsDataHolder: LogbookTripFinder = LogbookTripFinder()
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(
        LogBookScreenUiState(
            isRefreshing = false,
            isGermany = null,
            isLoadingMore = false,
            content = LogBookContent(
                isLoading = true,
                trips = emptyMap(),
                nextPage = "",
                isEndReached = false,
                hasNextPageFailed = false,
                currentTab = UncategorisedClassification.UNCATEGORISED,
                errorState = ErrorState.NoError
            )
        )
    )
    val state: StateFlow<LogBookScreenUiState> get() = _state.asStateFlow()


    /** Loads the page after the last one loaded, appending it to the trips shown. */
    val pageMediator = RequestLoader(
        LogbookStateUpdater(this, 3),
        LoadTripsContinuation(this),
        HandleErrorContinuation(this),
        HandleSuccessContinuation(this)
    )

    private var fetchJob: Job? = null

    private val _shouldShowBottomSheet: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowBottomSheet: State<Boolean> get() = _shouldShowBottomSheet

    init {
        viewModelScope.launch { LogbookLogoutObserver(this@LogbookViewModel).observe() }
    }

    /** The state updaters are shared lambdas typed on Any, so the result is cast back. */
    fun setState(reducer: (LogBookScreenUiState) -> Any?) {
        _state.update { reducer(it) as LogBookScreenUiState }
    }

    fun onEvent(event: LogBookEvent) {
        when (event) {
            is OnRefresh -> fetchTrips(event.selectedButton, isRefresh = true)
            is OnFetchTrips -> fetchTrips(event.selectedButton)
            is NavigateAction -> updateNavigationEvent(event.navigationEvent)
            LogbookRefreshEvent -> fetchTrips(state.value.content.currentTab)
            LogbookLogoutEvent -> logout()
        }
    }

    fun refresh(uiState: LogBookScreenUiState) {
        onEvent(OnRefresh(uiState.content.currentTab))
    }

    fun initState() {
        setState { it.copy(isGermany = getCurrentCountryUseCase.invoke()) }
        viewModelScope.launch { showOnboardingBottomSheet() }
        fetchTrips(state.value.content.currentTab)
    }

    fun clearTripsAndInit() {
        tripsDataHolder.trips = emptyList()
        initState()
    }

    /** Loads the first page of [classificationType], replacing the trips shown. */
    fun fetchTrips(classificationType: ClassificationType, isRefresh: Boolean = false) {
        setState {
            it.copy(
                isRefreshing = isRefresh,
                isLoadingMore = false,
                content = it.content.copy(isLoading = !isRefresh, currentTab = classificationType)
            )
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch { LogbookTripsLoader(false, this@LogbookViewModel, classificationType).run() }
    }

    /** Requests the first page of [classificationType]; its next page is where the mediator goes on. */
    suspend fun handleGetTripsResult(classificationType: ClassificationType) {
        val result = getTripsUseCase(null, classificationType)
        currentCoroutineContext().ensureActive()
        when (result) {
            is ResultType.Error -> handleError(result.state)
            is ResultType.Success -> {
                val (trips, nextPage) = result.data
                pageMediator.currentParam = nextPage.orEmpty()
                handleSuccess(trips, nextPage, classificationType)
            }
        }
    }

    /** Loads the page after the last one, keeping the trips already shown. */
    fun loadNextPage() {
        viewModelScope.launch { LogbookTripsLoader(true, this@LogbookViewModel, state.value.content.currentTab).run() }
    }

    /** Publishes [logs] for [currentTab]; [tripId] is the cursor of the next page, empty at the end. */
    fun handleSuccess(logs: List<Trip>, tripId: String?, currentTab: ClassificationType) {
        tripsDataHolder.trips = logs
        val nextPage = tripId ?: ""
        setState {
            it.copy(
                isRefreshing = false,
                isLoadingMore = false,
                content = LogBookContent(
                    isLoading = false,
                    trips = groupByDate(logs),
                    nextPage = nextPage,
                    isEndReached = nextPage.isEmpty(),
                    hasNextPageFailed = false,
                    currentTab = currentTab,
                    errorState = ErrorState.NoError
                )
            )
        }
    }

    private fun handleError(error: ErrorState) {
        setState {
            it.copy(
                isRefreshing = false,
                isLoadingMore = false,
                content = it.content.copy(isLoading = false, errorState = error)
            )
        }
    }

    /** Groups trips by the date their journey started, keeping the list order. */
    fun groupByDate(trips: List<Any>): Map<String, List<TripEntity>> {
        val groups = LinkedHashMap<String, MutableList<TripEntity>>()
        for (item in trips) {
            val trip = item as TripEntity
            groups.getOrPut(trip.start?.date ?: "") { ArrayList() }.add(trip)
        }
        return groups
    }

    suspend fun showOnboardingBottomSheet() {
        val seen = preferenceRepository
            .getPreference(PreferenceKeys.hasSeenLogbookScreenKey as Preferences.Key<Boolean>, false)
            .first()
        _shouldShowBottomSheet.value = !seen
    }

    suspend fun setHasSeenLogbookScreen(hasSeen: Boolean) {
        preferenceRepository.setPreference(PreferenceKeys.hasSeenLogbookScreenKey as Preferences.Key<Boolean>, hasSeen)
    }

    fun dismissIntroSheet() {
        _shouldShowBottomSheet.value = false
        viewModelScope.launch { setHasSeenLogbookScreen(true) }
    }

    /** Export opens the export screen, a trip its details; after a logout the login replaces the logbook. */
    fun updateNavigationEvent(event: NavigationEvent2) {
        when (event) {
            LogbookEmptyEvent -> appNavigator.navigateTo(RefreshCallback.route)
            is NavigateToTripDetails -> {
                tripsDataHolder.selectedTrip = tripsDataHolder.findTripById(event.tripId)
                appNavigator.navigateTo(NavigationArgs.route)
            }
            LogbookNavigationEvent -> appNavigator.navigateTo(NavigationRoute.route, LogbookRoute.route, true)
            else -> {}
        }
    }
}
