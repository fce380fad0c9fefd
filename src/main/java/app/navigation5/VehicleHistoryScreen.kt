/*
 * Builds the VEHICLE_HISTORY_SCREEN route with a VehicleHistoryArgs as its one argument.
 */
package app.navigation5

import com.melbevan.weldevex.lib.model.navigation.VehicleHistoryArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

data object VehicleHistoryScreen : SdkConfiguration(
    apiKey = "VEHICLE_HISTORY_SCREEN",
    *arrayOf("VEHICLE_HISTORY_SCREEN_ARGS")
) {
    /**
     * The JSON goes in as is, without the Base64 step that other screens use.
     */
    fun toRoute(navArgs : VehicleHistoryArgs) = appendPathParams(
        apiKey,
        "VEHICLE_HISTORY_SCREEN_ARGS" to navArgs.toJsonString()
    )
}
