/*
 * Builds the SINGLE_VEHICLE_LOCATION_SCREEN route, carrying a VehicleLocationArgs in its one
 * argument, SINGLE_VEHICLE_LOCATION_SCREEN_ARGS.
 */
package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.VehicleLocationArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * The value is Base64 of UTF-8 JSON bytes, so reading it back means Base64 decoding first, then
 * parsing the UTF-8 JSON into VehicleLocationArgs.
 */
data object SingleVehicleLocationScreen : SdkConfiguration(
    apiKey = "SINGLE_VEHICLE_LOCATION_SCREEN",
    *arrayOf("SINGLE_VEHICLE_LOCATION_SCREEN_ARGS")
) {
    // The args are passed as URL-safe Base64 of their JSON form
    fun toRoute(navArgs : VehicleLocationArgs) = appendPathParams(
        apiKey,
        "SINGLE_VEHICLE_LOCATION_SCREEN_ARGS" to Base64.encodeToString(
            navArgs.toJsonString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE
        )
    )
}
