package app.vehiclehealth.ui

import android.util.Base64
import app.navigation5.DriverPrivacyModeScreen
import app.util.AppUtils
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.navigation.DriverPrivacyArgs

/** Routes that the vehicle health items open. */
object VehicleHealthRouteDestination {

    /**
     * The driver privacy modal for one vehicle; its args travel as URL-safe Base64 of their JSON
     * form.
     */
    fun GdprModalDestination(vin: String, vehicleId: String, gdprType: GdprType): String {
        val jsonString = AppUtils.toJsonString(DriverPrivacyArgs(vin, vehicleId, gdprType))
        val encodedArgs = Base64.encodeToString(jsonString.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
        return AppUtils.buildRoute(DriverPrivacyModeScreen.INSTANCE.apiKey, "KEY_DRIVER_PRIVACY_ARGS" to encodedArgs)
    }
}
