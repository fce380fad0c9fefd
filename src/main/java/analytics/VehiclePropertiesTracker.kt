package analytics

/** Receives the year and model of the vehicle a screen shows. */
interface VehiclePropertiesTracker {
    fun setVehicle(year: String, model: String)
}
