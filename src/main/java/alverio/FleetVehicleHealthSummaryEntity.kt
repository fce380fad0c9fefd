/*
 * Summarizes one vehicle's identity and overall health status for a fleet view.
 */
package alverio

import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.vehiclehealth.VehicleRangeLevelInfo

/**
 * Only vehicleRangeLevelInfo is nullable, so a summary may lack range data but never other fields.
 */
data class FleetVehicleHealthSummaryEntity(
    val vin: String,
    val segmentId: String,
    val name: String,
    val manufacturer: String,
    val uuid: String,
    val model: String,
    val modelYear: String,
    val healthStatus: VehicleHealthCategory,
    val fuelType: String,
    val vehicleRangeLevelInfo: VehicleRangeLevelInfo?,
    val vehicleImage: VehicleImage
)
