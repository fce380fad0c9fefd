/*
 * VehicleAction for a clicked map marker, flagging whether custom zoom applies.
 */
package app.map.vehiclelocation

import com.melbevan.map.model.v2.FordMapMarker

data class OnVehicleLocationPinClicked(
    val mapMarker: FordMapMarker,
    val setCustomZoomLevel: Boolean,
) : VehicleAction()
