/*
 * Drives the vehicle search screen: the screen writes the VIN into vin and calls the event
 * methods, and state comes back through LiveData for the search button, the data consent prompt,
 * the results and one-shot events. Loading, API-error dialog, API-error code and error-dismiss
 * behaviour come from four injected helpers through interface delegation. The last loaded result
 * is cached so onRetry can replay it, and loading any result closes the consent gate that
 * updateSearchState checks.
 */
package com.melbevan.weldevex.feature.association.vinassociation.viewmodel

import analytics.Analytics
import analytics.AnalyticsImpl
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apierror.ApiErrorDialogViewModel
import apierror.ApiErrorDialogViewModelImpl
import apierror.ApiErrorViewModel
import apierror.ApiErrorViewModelImpl
import apierror.EventObserver
import com.melbevan.weldevex.lib.model.association.vehiclesearch.VehicleResults
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs as NavVehicleSearchArgs
import vehiclesearch.VinSearchArgs as VehicleSearchArgs
import debounce.Debouncer
import dispatchers.DispatcherProvider
import errorhandling.ErrorHandlingViewModel
import errorhandling.ErrorHandlingViewModelImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import liveevents.LiveEvent
import loading.LoadingViewModel
import loading.LoadingViewModelImpl
import preferences.Preferences
import tracking.Tracker
import vehicle.VehicleNavigator
import vehicle.VehicleRepository
import vehiclesearch.DataConsentEvent
import vehiclesearch.VehicleSearchEvent
import vehiclesearch.VehicleSearchViewModel

internal class VehicleSearchViewModelImpl(
    private val dispatchers: DispatcherProvider,
    private val coroutineDispatchers: DispatcherProvider,
    private val vehicleSearch: LoadingViewModelImpl,
    private val loader: ApiErrorDialogViewModelImpl,
    private val errorHandler: ApiErrorViewModelImpl,
    private val stateHolder: ErrorHandlingViewModelImpl,
    private val vehicleRepository: VehicleRepository,
    analytics: AnalyticsImpl,
    private val tracker: Tracker,
    private val navigator: VehicleNavigator,
    private val preferences: Preferences
) : ViewModel(), VehicleSearchViewModel,
    LoadingViewModel by vehicleSearch,
    ApiErrorDialogViewModel by loader,
    ApiErrorViewModel by errorHandler,
    ErrorHandlingViewModel by stateHolder {

    private val analytics: Analytics = analytics

    val vin = MutableLiveData<String>()

    /**
     * One-shot screen events, filled only through postEvent.
     */
    private val _vinInput = SingleLiveEvent<VehicleSearchEvent>()
    val vinInput = _vinInput

    /**
     * Has no value at first; searchByVin posts false from the IO dispatcher, and
     * loadVehicleResults sets true on the main dispatcher.
     */
    private val _isSearchEnabled = MutableLiveData<Boolean>()
    val isSearchEnabled = _isSearchEnabled

    /**
     * Starts true so the first camera-permission grant can post a consent event;
     * loadVehicleResults sets it false for good.
     */
    private val _isDataCollectionConsentVisible = MutableLiveData(true)
    val isDataCollectionConsentVisible = _isDataCollectionConsentVisible

    private val _messages = MutableLiveData<String>()
    val messages = _messages

    private val _debounceDuration = Debouncer(0)

    /**
     * Last result given to loadVehicleResults; while it is null, onRetry only dismisses the error.
     */
    private var vehicleResults: VehicleResults? = null

    private var retryCount: Int = 0

    private var resultsState: Job? = null

    /**
     * isVinSearch picks the consent event in updateSearchState: true gives
     * ShowSearchVinDataConsent, false gives ShowScanVinDataConsent.
     */
    var searchArgs = VehicleSearchArgs(false, "")

    /** The screen's navigation arguments, as its fragment hands them over. */
    var vehicleSearchArgs = NavVehicleSearchArgs.init()

    /** The search results; each one loaded is posted. */
    val searchResults = MutableLiveData<VehicleResults>()

    /** Tells the screen to leave. */
    val navAction = LiveEvent()

    // Longer debounce while no search term has been passed in
    private val debounceMillis: Long = if (searchArgs.searchTerm.isEmpty()) 1000 else 100

    val resultsObserver = EventObserver<String> {
        searchByVin()
    }

    /**
     * These overrides forward to the same helpers the class delegates to, so each behaves exactly
     * as its helper does.
     */
    override fun onDialogDismissed() {
        loader.onDialogDismissed()
    }

    override fun hideLoading() {
        vehicleSearch.hideLoading()
    }

    override fun onDialogConfirmed() {
        loader.onDialogConfirmed()
    }

    override fun dismissError() {
        stateHolder.dismissError()
    }

    override fun onApiError(errorCode: ApiErrorCode) {
        errorHandler.onApiError(errorCode)
    }

    override fun onSearch() {
        searchByVin()
    }

    /**
     * Clears the error first, then replays the cached result, which posts it again and re-enables
     * search.
     */
    override fun onRetry() {
        dismissError()
        vehicleResults?.let(::loadVehicleResults)
    }

    override fun onVehicleSelected() {
        navAction.k(Unit)
    }

    override fun onCameraPermissionGranted() {
        updateSearchState()
    }

    override fun onCameraPermissionDenied() {
        navAction.k(Unit)
    }

    override fun onCleared() {
        vin.removeObserver(resultsObserver)
        _debounceDuration.cancel()
    }

    /**
     * The consent flag is cleared before anything is posted, so later permission grants post no
     * consent event; postValue can run on any thread, while the button flag is set inside
     * viewModelScope on the main dispatcher.
     */
    fun loadVehicleResults(vehicleResult: VehicleResults) {
        _isDataCollectionConsentVisible.value = false
        vehicleResults = vehicleResult
        searchResults.postValue(vehicleResult)

        viewModelScope.launch(coroutineDispatchers.main()) {
            _isSearchEnabled.value = true
        }
    }

    /**
     * Example: a null vin or one of "  " does nothing; "1ABC" launches an IO coroutine that posts
     * false, disabling search until loadVehicleResults runs.
     */
    fun searchByVin() {
        vin.value?.takeUnless {
            it.isBlank()
        }?.let {
            viewModelScope.launch(dispatchers.io()) {
                _isSearchEnabled.postValue(false)
            }
        }
    }

    fun updateSearchState() {
        // Comparing with != false counts both true and an unset null as visible, so the event is
        // posted in either case.
        if (isDataCollectionConsentVisible.value != false) {
            postEvent(
                if (searchArgs.isVinSearch) DataConsentEvent.ShowSearchVinDataConsent
                else DataConsentEvent.ShowScanVinDataConsent
            )
        }
    }

    /**
     * Uses setValue, so the caller must be on the main thread, as LiveData requires.
     */
    fun postEvent(event: VehicleSearchEvent) {
        _vinInput.value = event
    }
}
