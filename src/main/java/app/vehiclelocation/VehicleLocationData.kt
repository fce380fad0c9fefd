/*
 * A location content variant that carries a single LocationInfo for the vehicle.
 */
package app.vehiclelocation

import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo

data class VehicleLocationData(val locationDetails: LocationInfo) : VehicleLocationContent()
