package com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.feature.lambdas.InitialStateLambda
import app.location.flow.StateUpdate
import app.map.vehiclelocation.LocationSearchUiState
import app.map.vehiclelocation.OnQueryChanged
import app.map.vehiclelocation.VehicleEvent
import app.resources.StringResources
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.HeaderItem
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import kotlinx.coroutines.launch
import locationsearch.LocationSearchResourceProvider

/**
 * View model of the search over the vehicles shown on the map: the vehicles grouped by movement
 * status, and those of them whose name, driver or VIN holds the query.
 */
class LocationSearchViewModel(
    val resourceProvider: LocationSearchResourceProvider,
    val analytics: AnalyticsTracker,
) : BaseViewModel<LocationSearchUiState, VehicleEvent>(
    LocationSearchUiState(
        initialItems = emptyMap(),
        filteredItems = emptyMap(),
        query = "",
        emptyStateText = "",
    )
) {

    fun setLocationDetails(details: LocationDetails) {
        viewModelScope.launch(block = InitialStateLambda(this, details))
    }

    /**
     * Groups the vehicles under a header of their movement status; every group is shown until a
     * query is typed.
     */
    fun initialState(details: LocationDetails) {
        val groups = details.locationInfoList
            .groupBy { HeaderItem(null, it.movementStatus) }
            .mapValues { (_, vehicles) -> vehicles.toSet() }
        setState(
            StateUpdate(
                groups,
                resourceProvider.getString(StringResources.you_can_search_for_a_vehicle_desc),
                0
            )
        )
    }

    override fun reduce(event: VehicleEvent) {
        when (event) {
            is OnQueryChanged -> {
                val query = event.query
                val filtered = state.value.initialItems
                    .mapValues { (_, vehicles) ->
                        vehicles.filter {
                            it.vehicleName.contains(query, ignoreCase = true) ||
                                it.driverName.contains(query, ignoreCase = true) ||
                                it.vin.contains(query, ignoreCase = true)
                        }
                    }
                    .filterValues { it.isNotEmpty() }
                setState(StateUpdate(filtered, query, 1))
            }
            else -> Unit
        }
    }
}
