package app.map.vehiclelocation

import com.bumptech.glide.d
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent

/**
 * Extends d, so it can fill vehicleLocationContent in MultipleVehicleLocationUiState.
 */
data class MultipleVehicleLocationData(
    val locationDetails: List<VehicleLocationCardContent>,
) : d()
