/*
 * Publishes the current vehicle's model year and model name as analytics user properties. Null or
 * empty inputs are replaced with "UNKNOWN", so both keys are always sent with a non-null value.
 */
package analytics3

/**
 * Handles analytics reporting for vehicle information
 */
class VehicleAnalyticsReporter(
    private val analytics: FordAnalytics
) {
    fun reportVehicleInfo(modelYear: String?, modelName: String?) {
        val safeModelYear = if (modelYear.isNullOrEmpty()) "UNKNOWN" else modelYear
        val safeModelName = if (modelName.isNullOrEmpty()) "UNKNOWN" else modelName

        val userProperties = mapOf(
            "currentVehicleModelYear" to safeModelYear,
            "currentVehicleModel" to safeModelName
        )

        analytics.setUserProperties(userProperties)
    }
}
