/*
 * Measures each vehicle assignment for analytics. It sends the time since construction or the
 * previous report, the VIN scans counted in that span and the assignment method as a "vehicle
 * assigned" event.
 */
package vehicle.tracking

import analytics3.FordAnalytics
import app.notify.TimeProvider

class VehicleAssignmentTracker(
    private val fordAnalytics: FordAnalytics,
    private val timeProvider: TimeProvider
) {

    /**
     * Can be set from elsewhere in the module; reportAssignment sends it and then resets it to
     * zero.
     */
    internal var vinScanCount = 0
    private var startTime: Long = System.currentTimeMillis()

    fun reportAssignment(method: String) {
        // For example, a report made 90000 ms after the last reset sends a duration of 90000.
        val duration = System.currentTimeMillis() - startTime
        val data = hashMapOf<String, Any>(
            "duration" to duration,
            "countofVINScans" to vinScanCount,
            "method" to method,
        )
        fordAnalytics.trackEvent(ASSIGNED_VEHICLE, data)

        // Reset for next report
        vinScanCount = 0
        startTime = System.currentTimeMillis()
    }

    companion object {
        private const val ASSIGNED_VEHICLE = "vehicle assigned"
    }
}
