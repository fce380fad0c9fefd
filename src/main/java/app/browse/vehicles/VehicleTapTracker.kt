/*
 * Reports a vehicle tap to Amplitude as the event "vehicle tapped", with the vehicle's
 * subscription type as its only property, sent as a string label.
 */
package app.browse.vehicles

import analytics3.AmplitudeAnalytics
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle

class VehicleTapTracker(private val amplitudeAnalytics: AmplitudeAnalytics) {
    fun trackVehicleTap(vehicle: Vehicle) {
        amplitudeAnalytics.trackEvent(
            eventName = VEHICLE_TAPPED_EVENT_NAME,
            properties = mapOf("subscriptionType" to vehicle.subscriptionType.getValue())
        )
    }

    /**
     * FTE and FT keep their own names; null or any other subscription type becomes "UNKNOWN".
     */
    private fun SubscriptionType?.getValue(): String {
        return when (this) {
            SubscriptionType.FTE -> "FTE"
            SubscriptionType.FT -> "FT"
            else -> "UNKNOWN"
        }
    }

    private companion object {
        const val VEHICLE_TAPPED_EVENT_NAME = "vehicle tapped"
    }
}
