/*
 * VehicleEvent subtype carrying the changed search query string.
 */
package app.map.vehiclelocation

data class OnQueryChanged(val query: String) : VehicleEvent()
