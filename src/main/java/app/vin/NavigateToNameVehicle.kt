/*
 * A navigation event that moves to the vehicle naming step, carrying the entered VIN.
 */
package app.vin

data class NavigateToNameVehicle(val vin: String) : NavigationEvent()
