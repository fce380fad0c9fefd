/*
 * Builds the FLEET_MODE_VEHICLE_DETAILS_SCREEN route, carrying a whole Vehicle in its one
 * argument, KEY_FLEET_MODE_VEHICLE_DETAILS_SCREEN_ARGS.
 */
package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * The argument key given to SdkConfiguration is the same string toRoute writes, so the encoded
 * Vehicle sits under that name.
 */
data object FleetModeVehicleDetailsScreen : SdkConfiguration(
    apiKey = "FLEET_MODE_VEHICLE_DETAILS_SCREEN",
    *arrayOf("KEY_FLEET_MODE_VEHICLE_DETAILS_SCREEN_ARGS")
) {
    // The args are passed as URL-safe Base64 of their JSON form
    fun toRoute(navArgs : Vehicle) = appendPathParams(
        apiKey,
        "KEY_FLEET_MODE_VEHICLE_DETAILS_SCREEN_ARGS" to Base64.encodeToString(
            navArgs.toJsonString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE
        )
    )
}
