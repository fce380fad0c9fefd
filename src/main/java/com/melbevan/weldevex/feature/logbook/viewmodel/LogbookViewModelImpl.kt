package com.melbevan.weldevex.feature.logbook.viewmodel

import android.os.Parcelable
import java.time.OffsetDateTime
import com.melbevan.weldevex.lib.model.logbook.Trip
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import categorysource.CategoriesSource
import categorysource.CategoriesSourceImpl

import comparators.IssueSortComparator

import config.FeatureFlags

import datapresence.DataNotPresentType

import filtering.LogbookFilterManager

import dispatchers.CoroutineDispatchers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import listadapter.ListState

import logbookdata.ConnectivityChecker
import repository.LogbookRepository

import logbooklist.LogbookListListener

import logbooksource.LogbookSource
import logbooksource.LogbookSourceImpl

import logbookstate.LogbookStateHolder
import logbookstate.LogbookStateHolderImpl
import logbookstate.LogbookDisplayedState
import logbookstate.MergeAvailability

import logbookfilter.EntryListItem

import logbookui.buildLogbookItems

import logbookui.LogbookUiState

import logbookviewmodel.DismissEvent
import logbookviewmodel.LogbookViewModel
import logbookviewmodel.SelectedCategoryIndex

import mapping.toCategoryItems

import navigation.Navigator

import pg.SortChoice

import progress.ProgressState
import progress.ProgressStateImpl

import sources.ErrorSource
import sources.ErrorSourceImpl
import sources.EventSource
import sources.EventSourceImpl

import snackbar.SnackbarMessage

import throttle.Throttler

import tracking.Tracker
import tracking.TrackerImpl

import vehicle.VehicleSource
import vehicle.VehicleSourceImpl

import vehiclerepo.VehicleRepository
import vehiclerepo.VehicleRepositoryImpl

/**
 * Error, progress, source and event members are supplied by the injected implementations through
 * delegation.
 */
class LogbookViewModelImpl(
    errorSource: ErrorSourceImpl,
    progressState: ProgressStateImpl,
    logbookSource: LogbookSourceImpl,
    categoriesSource: CategoriesSourceImpl,
    vehicleSource: VehicleSourceImpl,
    eventSource: EventSourceImpl,
    private val coroutineDispatchers: CoroutineDispatchers,
    stateHolder: LogbookStateHolderImpl,
    val logbookHolder: LogbookRepository,
    private val featureFlags: FeatureFlags,
    private val connectivityChecker: ConnectivityChecker,
    vehicleRepository: VehicleRepositoryImpl,
    navigator: Navigator,
    tracker: TrackerImpl,
    val filterManager: LogbookFilterManager
) : ViewModel(), LogbookViewModel, LogbookListListener, ErrorSource by errorSource, ProgressState by progressState,
    LogbookSource by logbookSource, CategoriesSource by categoriesSource, VehicleSource by vehicleSource,
    EventSource by eventSource {
    /**
     * The concrete types are stored as interfaces so the rest of the class uses only the
     * interface.
     */
    private val stateHolder: LogbookStateHolder = stateHolder
    private val vehicleRepository: VehicleRepository = vehicleRepository
    val eventTracker: Tracker = tracker
    override val categoriesLiveData: MutableLiveData<Any?> = MutableLiveData<Any?>()
    override val dismissEvent = MutableLiveData<DismissEvent>()
    override val throttler = Throttler()
    private val selectedIndex = MutableLiveData<SelectedCategoryIndex>()
    override val errorLiveData = MutableLiveData<Any?>()
    override val sessionLiveData = MutableLiveData<Any?>()
    override val vehicleLiveData = MutableLiveData<Any?>()
    override val uiStateLiveData = MutableLiveData<LogbookUiState>()

    var initialized = false

    /**
     * Clears any selection left in the shared holder whenever this view model is created.
     */
    init {
        // Uses the constructor parameter, which shadows the property here.
        stateHolder.selection.value = null
    }

    /**
     * Clears the data first, then signals dismissal, then resets state.
     */
    override fun onLogbookClosed() {
        clear()
        dismissEvent.postValue(DismissEvent)
        resetState()
    }

    override fun onCategoriesClosed() {
        clearCategories()
        dismissEvent.postValue(DismissEvent)
        resetState()
    }

    override fun onRefresh() {
        resetState()
        reloadData()
    }

    /**
     * Cancels any running load so only the latest load publishes a state; the work runs on the io
     * dispatcher.
     */
    fun reloadData() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(coroutineDispatchers.io()) {
            publishCategories()
        }
    }

    fun resetAndReload() {
        // Set before reloading so the next published state is marked as a refresh; onRefresh does
        // not set it.
        wasRefresh = true
        stateHolder.selection.value = null
        resetState()
        reloadData()
    }

    /**
     * Without categories or without a connection, an empty list is published instead.
     */
    fun publishCategories() {
        val categories = stateHolder.categories.value
        if (categories != null && connectivityChecker.isConnected()) {
            uiStateLiveData.postValue(LogbookUiState(categories.toCategoryItems(), wasRefresh))
        } else {
            uiStateLiveData.postValue(LogbookUiState(emptyList(), wasRefresh))
        }
        // Cleared after one publish, so only the first state after resetAndReload carries the
        // refresh flag.
        wasRefresh = false
    }

    fun clearError() {
        errorLiveData.postValue(null)
    }

    fun selectLastCategory() {
        // With 5 items the index is 4; with no categories it is 0; an empty list gives -1.
        val size = stateHolder.categories.value?.toCategoryItems()?.size
        val index = if (size != null) size - 1 else 0
        selectedIndex.postValue(SelectedCategoryIndex(index))
    }

    /** The rows of the entries list. */
    val entriesState = MutableLiveData<ListState?>()
    val logbookDisplayedState = MutableLiveData<LogbookDisplayedState>()
    /** The badge state of a vehicle. */
    val logbookBadgeState = MutableLiveData<Any>()
    val mergeEvent = MutableLiveData<Any>()
    /** The categories the filter selects, shown above the entries. */
    val categoryFilterState = MutableLiveData<List<Parcelable>>()
    val screenState = MutableLiveData<Any>()
    /** The snackbars to show. */
    private val snackbarLiveData = MutableLiveData<SnackbarMessage>()
    val mergeAvailability = MergeAvailability.RESTRICTED

    fun apiErrorState(): LiveData<Any?> = errorLiveData

    fun snackbarState(): LiveData<SnackbarMessage> = snackbarLiveData

    /** The first load of the screen: marks the view model initialized and loads the categories. */
    fun init() {
        initialized = true
        reloadData()
    }

    /** Cached data was missing: the screen is loaded again, without the loading state. */
    fun onDataNotPresent(type: DataNotPresentType) {
        init()
    }

    /**
     * Rebuilds the entries of the cached logbook that the stored filter keeps: with no category
     * selected every entry is shown, otherwise those whose category is selected, an entry without
     * a category counting as uncategorised ("U"). A date range with both ends keeps only the entries
     * with a trip that starts within it. The entries follow the stored sort choice: by the start of
     * their first trip, latest first (the trips' own order) or earliest first.
     */
    fun loadDisplayedEntries() {
        val logbook = logbookHolder.cache.logbook ?: return
        val selectedIds = filterManager.store.filterState?.categories
            ?.filter { it.selected }
            ?.map { it.category.id }
            .orEmpty()
        val start = filterManager.store.filterState?.dateRange?.start
        val end = filterManager.store.filterState?.dateRange?.end
        val byStart = compareBy<Any, Trip?>(nullsLast(IssueSortComparator(1))) { (it as EntryListItem).entry.trips.firstOrNull() }
        val items = buildLogbookItems(logbook, logbook.logbookConfig?.categories ?: emptyList())
            .filter { selectedIds.isEmpty() || ((it as EntryListItem).category?.id ?: "U") in selectedIds }
            .filter { item ->
                start == null || end == null || (item as EntryListItem).entry.trips.any { trip ->
                    OffsetDateTime.parse(trip.startPoint.time).toInstant().toEpochMilli() in start..end
                }
            }
            .sortedWith(if (filterManager.store.filterState?.sortChoice == SortChoice.EARLIEST_FIRST) byStart.reversed() else byStart)
        entriesState.postValue(ListState(items, false, false))
    }

    /** Applies the stored filter: shows its selected categories and the entries it keeps. */
    fun filterTriggered() {
        categoryFilterState.postValue(
            filterManager.store.filterState?.categories
                ?.filter { it.selected }
                ?.map { it.category }
                .orEmpty()
        )
        loadDisplayedEntries()
    }

    /**
     * Kept so reloadData can cancel a load still in flight.
     */
    private var loadJob: Job? = null
    private var wasRefresh: Boolean = false

}
