/*
 * Wraps the list of multiple-location details in a subclass of d.
 */
package app.map.vehiclelocation

import com.bumptech.glide.d
import com.melbevan.weldevex.feature.multiple.vehicle.locations.model.MultipleLocationInfo

data class MultipleVehicleLocationData(
    val locationDetails: List<MultipleLocationInfo>,
) : d()
