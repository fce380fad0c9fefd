/*
 * Holds the object passed in as cache, typed as VehicleDetailsCachePreferences.
 */
package app.vehicles2

import app.experiments.AmplitudeExperiments
import app.memory.VehicleDetailsCachePreferences

internal class VehicleDetailsCacheHolder(vehicleDetailsCachePreferences: AmplitudeExperiments) {
    val cache: VehicleDetailsCachePreferences = vehicleDetailsCachePreferences
}
