/*
 * Builds the VIN_SCANNER_SCREEN route with a VinScannerArgs as its one argument.
 */
package app.navigation5

import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

data object VinScannerScreen : SdkConfiguration(
    apiKey = "VIN_SCANNER_SCREEN",
    *arrayOf("KEY_VIN_SCANNER_SCREEN_ARGS")
) {
    /**
     * Raw JSON, not Base64, is placed under KEY_VIN_SCANNER_SCREEN_ARGS.
     */
    fun toRoute(navArgs : VinScannerArgs) = appendPathParams(
        apiKey,
        "KEY_VIN_SCANNER_SCREEN_ARGS" to navArgs.toJsonString()
    )
}
