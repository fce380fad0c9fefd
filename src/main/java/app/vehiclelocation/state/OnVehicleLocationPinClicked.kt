/*
 * Event that carries the clicked map marker as a SingleLocationEvent.
 */
package app.vehiclelocation.state

import com.melbevan.map.model.v2.FordMapMarker

internal data class OnVehicleLocationPinClicked(val mapMarker: FordMapMarker) : SingleLocationEvent()
