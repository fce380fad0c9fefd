/*
 * Matches a vehicle summary when its vin equals the given one, by exact, case-sensitive string
 * equality.
 */
package draverio

import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class VinMatchPredicate(private val vin: String) : (VehicleHealthSummary) -> Boolean {
    override fun invoke(vehicle: VehicleHealthSummary): Boolean =
        vehicle.vin == vin
}
