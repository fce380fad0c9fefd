/*
 * One function type whose behaviour is picked by kind and shared through fixed companion
 * instances. Kinds 0 and 1 read vehicleName and gdprType from a LocationInfo; the other kinds
 * return an edited copy of a MultipleVehicleLocationUiState.
 */
package app.location.flow

import app.map.vehiclelocation.EmptyLocationState
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo

class LocationStateMapper(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The argument must match the kind, a LocationInfo for 0 and 1 and a
     * MultipleVehicleLocationUiState otherwise, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as LocationInfo).vehicleName
        1 -> (value as LocationInfo).gdprType
        2 -> (value as MultipleVehicleLocationUiState).copy(bannerType = EmptyLocationState)
        3 -> (value as MultipleVehicleLocationUiState).copy(showSearchLayout = true)
        4 -> (value as MultipleVehicleLocationUiState).copy(showSearchLayout = false)
        // Kind 5 flips clustering, so true becomes false and false becomes true on every call.
        5 -> {
            val state = value as MultipleVehicleLocationUiState
            state.copy(
                isClusteringEnabled = !state.isClusteringEnabled,
            )
        }
        else -> (value as MultipleVehicleLocationUiState).copy(isMapLoading = false)
    }

    /**
     * Instances hold only their kind, so they can be shared; defaultState's kind 6 falls to the
     * else branch and sets isMapLoading to false.
     */
    companion object {
        @JvmField val vehicleName = LocationStateMapper(0)
        @JvmField val gdprType = LocationStateMapper(1)
        @JvmField val loadingState = LocationStateMapper(2)
        @JvmField val idleState = LocationStateMapper(3)
        @JvmField val resetState = LocationStateMapper(4)
        @JvmField val clearLocations = LocationStateMapper(5)
        @JvmField val defaultState = LocationStateMapper(6)
    }
}
