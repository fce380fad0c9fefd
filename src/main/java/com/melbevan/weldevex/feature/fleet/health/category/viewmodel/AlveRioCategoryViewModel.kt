/*
 * Drives a fleet health screen that lists vehicles in one health category, loading the summaries
 * once and then filling in vehicle images as rows become visible. Startup args arrive either from
 * decoded saved state or through a direct initState call; the fetched summaries are mapped for the
 * chosen category and written into state along with the overlay flag. UI events reach reduce,
 * which loads images for visible VINs, opens a vehicle's next screen, or forwards navigation.
 * Navigation is always posted to navigationEvent and, when compose navigation is enabled, is also
 * sent straight to AppNavigator.
 */
package com.melbevan.weldevex.feature.fleet.health.category.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import draverio.AlveRioCategoryAnalytics
import categorymapper.FleetHealthCategoryUiMapper
import collectionhelpers.CollectionHelpers
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiEvent
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.feature.fleet.health.category.model.NavigationEvent
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.EmptyVehicleImage
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.navigation.AlveRioCategoryArgs
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import comparators.IssueSortComparator as IssueSeverityComparator
import app.config4.ConfigProvider
import app.room.dao.DatabaseWriteTask as VehicleImageUpdateCallable
import alverio.GetFleetVehicleHealthSummaryUseCase
import app.util.AppUtils
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.navigation5.AppNavigator
import app.navigation5.FleetManagerIssuesScreen
import app.navigation5.NavArgsDecoder
import app.navigation5.FleetModeVehicleDetailsScreen
import util.navigate
import tracking.AnalyticsTracker
import app.vehicle.health.VehicleDetailsRepository
import vehicleimage.UpdateFleetVehicleImageUseCase

class AlveRioCategoryViewModel(
    private val vehicleDetailsRepository: VehicleDetailsRepository,
    internal val alveRioCategoryUiMapper: FleetHealthCategoryUiMapper,
    internal val alveRioCategoryAnalytics: AlveRioCategoryAnalytics,
    internal val getFleetVehicleHealthSummaryUseCase: GetFleetVehicleHealthSummaryUseCase,
    private val updateFleetVehicleImageUseCase: UpdateFleetVehicleImageUseCase,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
    navArgsDecoder: NavArgsDecoder,
    internal val analytics: AnalyticsTracker
) : BaseViewModel<AlveRioCategoryUiState, AlveRioCategoryUiEvent>(
    AlveRioCategoryUiState(
        false,
        emptyList(),
        false,
        "",
        emptyList(),
        VehicleHealthSummary(
            "",
            "",
            "",
            "",
            "",
            VehicleHealthCategory.GOOD_TO_GO,
            emptyList(),
            EmptyVehicleImage,
            segmentId = "",
            fuelType = ""
        ),
        VehicleHealthCategory.GOOD_TO_GO,
        emptyList()
    )
) {
    /**
     * Backing field for navigationEvent, which callers see only as read-only LiveData.
     */
    private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent>
        get() = _navigationEvent

    init {
        // Args are read from saved state only under compose navigation; otherwise the screen stays
        // in its initial state until initState is called from outside.
        if (configProvider.isComposeNavigationEnabled()) {
            val base64 = savedStateHandle.get<String>("")
            if (base64 != null) {
                // The saved value is URL-safe Base64 of UTF-8 JSON. If the value is absent, or the
                // JSON fails to parse into AlveRioCategoryArgs, nothing is loaded.
                val argsJson = String(Base64.decode(base64, Base64.URL_SAFE), Charsets.UTF_8)
                AppUtils.fromJson(argsJson, AlveRioCategoryArgs::class.java)
                    ?.let { args ->
                        initState(args)
                    }
            }
        }
    }

    fun initState(args: AlveRioCategoryArgs) {
        viewModelScope.launch {
            val result = getFleetVehicleHealthSummaryUseCase()
            // Any non-success result leaves the state untouched, with no error shown and no
            // analytics sent.
            if (result is ResultType.Success) {
                val vehicleList = alveRioCategoryUiMapper.map(result.data, args.selectedVehicleHealthCategory)
                updateSelectedVehicleHealthStatus(args.selectedVehicleHealthCategory, vehicleList)
                trackCategoryAnalytics(args.selectedVehicleHealthCategory)
            }
        }
    }

    override fun reduce(event: AlveRioCategoryUiEvent) {
        // Events other than these three are ignored.
        when (event) {
            is AlveRioCategoryUiEvent.OnVisibleVinsListChange -> {
                onVisibleItemsChange(event.vins)
            }

            is AlveRioCategoryUiEvent.OnCategoryClick -> {
                navigateToDorroRex(event.vehicleHealthSummary)
            }

            is AlveRioCategoryUiEvent.Navigate -> {
                handleNavigationEvent(event.navigationEvent)
            }

            else -> {
                // no need to handle this type
            }
        }
    }

    private fun onVisibleItemsChange(vins: List<String>) {
        // A single coroutine fetches the VINs one after another, in list order, so each image
        // request waits for the previous one to finish.
        viewModelScope.launch {
            vins.forEach { vin -> fetchVehicleImage(vin) }
        }
    }

    internal suspend fun fetchVehicleImage(vin: String) {
        val result = vehicleDetailsRepository.getVehicleImage(vin)
        handleVehicleImageResponse(vin, result)
    }

    private suspend fun handleVehicleImageResponse(vin: String, result: ResultType<out VehicleImage>) {
        val currentFailedImages = state.value.failedImageVINs
        // Results that are neither Success nor Error change nothing. On an Error the VIN is
        // appended, so a VIN that fails again is added again.
        if (result is ResultType.Success) {
            handleSuccessfulVehicleImageResponse(result, currentFailedImages, vin)
        } else if (result is ResultType.Error) {
            setState { copy(failedImageVINs = currentFailedImages + vin) }
        }
    }

    private suspend fun handleSuccessfulVehicleImageResponse(
        result: ResultType.Success<out VehicleImage>,
        currentFailedImages: List<String>,
        vin: String
    ) {
        // If the VIN is no longer in the selected list, this returns before the database write, so
        // the image is neither stored nor shown.
        val vehicleHealthSummary = state.value.selectedVehiclesList.firstOrNull { it.vin == vin } ?: return
        val updatedVehicleHealthSummary = vehicleHealthSummary.copy(vehicleImage = result.data)
        // Store the new image for this VIN in the local database
        val vehicleImageDao = updateFleetVehicleImageUseCase.repository.vehicleImageDao
        // Runs as a Room transaction and suspends until the write completes, before the in-memory
        // list is updated.
        CoroutinesRoom.execute(
            vehicleImageDao.database,
            true,
            VehicleImageUpdateCallable(2, vin, vehicleImageDao, result.data)
        )
        // Only the first summary with a matching VIN is replaced. A successful load also drops the
        // VIN from the failed list.
        val updatedVehicleList = CollectionHelpers.replaceFirst(
            updatedVehicleHealthSummary,
            state.value.selectedVehiclesList
        ) { it.vin == vin }
        setState {
            copy(
                selectedVehiclesList = updatedVehicleList,
                failedImageVINs = currentFailedImages - vin
            )
        }
    }

    private fun navigateToDorroRex(vehicleHealthSummary: VehicleHealthSummary) {
        // The clicked summary is stored before navigating, so later screens and state readers see
        // the same vehicle.
        setState { copy(vehicleHealthSummary = vehicleHealthSummary) }
        // A vehicle with no issues opens vehicle details, and one with issues opens the issues
        // screen keyed by its VIN.
        if (vehicleHealthSummary.issues.isEmpty()) {
            handleNavigationEvent(
                NavigationEvent.NavigateToVehicleDetails(
                    d.o(vehicleHealthSummary)
                )
            )
        } else {
            handleNavigationEvent(
                NavigationEvent.NavigateToDorroRex(
                    DorroRexArgs(vehicleHealthSummary.vin)
                )
            )
        }
        // Sorting first sets the order of the groups, because groupBy keeps the order in which
        // each key first appears.
        val issuesBySeverity =
            vehicleHealthSummary.issues.sortedWith(IssueSeverityComparator(8))
                .groupBy { it.severity }
        val trackAnalyticsLevelList: MutableList<String> = mutableListOf()
        // Each distinct severity adds at most one entry. For example, issues of ACTION_NOW,
        // ACTION_NOW and OVERDUE form two groups and yield two entries, and severities outside
        // these four add nothing.
        for (issueByLevel in issuesBySeverity) {
            when (issueByLevel.key) {
                VehicleHealthCategory.ACTION_NOW -> {
                    trackAnalyticsLevelList.add("")
                }
                VehicleHealthCategory.ACTION_SOON -> {
                    trackAnalyticsLevelList.add("")
                }
                VehicleHealthCategory.OVERDUE -> {
                    trackAnalyticsLevelList.add("")
                }
                VehicleHealthCategory.OFF_THE_ROAD -> {
                    trackAnalyticsLevelList.add("")
                }
                else -> {
                    // Do Nothing
                }
            }
        }
        // This is tracked after navigation has been dispatched, even when the issue list is empty.
        alveRioCategoryAnalytics.amplitudeAnalytics.trackEvent(
            "",
            hashMapOf<String, Any>(
                "" to trackAnalyticsLevelList
            )
        )
    }

    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        // With compose navigation the navigator moves directly, and the event is still posted
        // below. Without it, the event is only posted for observers to handle.
        if (configProvider.isComposeNavigationEnabled()) {
            if (navigationEvent is NavigationEvent.NavigateToDorroRex) {
                appNavigator.navigate(FleetManagerIssuesScreen.toRoute(navigationEvent.args))
            } else if (navigationEvent == NavigationEvent.NavigateBack) {
                appNavigator.navigateBack()
            } else if (navigationEvent is NavigationEvent.NavigateToVehicleDetails) {
                appNavigator.navigate(FleetModeVehicleDetailsScreen.toRoute(navigationEvent.args))
            }
        }
        // Each event is posted, including any type the branches above do not route.
        _navigationEvent.setValue(navigationEvent)
    }

    private fun shouldShowAllGoodOverlay(
        updatedVehicleList: List<VehicleHealthSummary>,
        vehicleHealthCategory: VehicleHealthCategory
    ): Boolean {
        // For GOOD_TO_GO, the overlay shows only when nothing matched. For any other category it
        // shows when every vehicle is GOOD_TO_GO, and that includes an empty list, because all
        // returns true on no elements.
        return if (vehicleHealthCategory == VehicleHealthCategory.GOOD_TO_GO) {
            updatedVehicleList.isEmpty()
        } else {
            updatedVehicleList.all { it.healthCategory == VehicleHealthCategory.GOOD_TO_GO }
        }
    }

    private fun trackCategoryAnalytics(category: VehicleHealthCategory) {
        // Only the GOOD_TO_GO category triggers this extra call on the general tracker. Other
        // categories send nothing here.
        if (category == VehicleHealthCategory.GOOD_TO_GO) {
            c_2.q(analytics, "")
        }
    }

    private fun updateSelectedVehicleHealthStatus(
        vehicleHealthCategory: VehicleHealthCategory,
        vehicleList: List<VehicleHealthSummary>
    ) {
        // The list, the category and the overlay flag are set in a single state update, so
        // observers never see the list paired with a stale category.
        setState {
            copy(
                selectedVehiclesList = vehicleList,
                selectedVehicleHealthCategory = vehicleHealthCategory,
                shouldShowAllGoodOverlay = shouldShowAllGoodOverlay(vehicleList, vehicleHealthCategory)
            )
        }
        val categoryAnalytics = alveRioCategoryAnalytics.amplitudeAnalytics
        // Each category position in VehicleHealthCategory is tracked under its own screen
        when (vehicleHealthCategory.ordinal) {
            0 -> c_2.q(categoryAnalytics, "")
            1 -> c_2.q(categoryAnalytics, "")
            2 -> c_2.q(categoryAnalytics, "")
            3 -> c_2.q(categoryAnalytics, "")
        }
    }
}
