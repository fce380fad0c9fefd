package deeplink

import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/** A deep link that opens wallbox charging with [chargingArgs]. */
data class WallBoxChargingParams(val chargingArgs: WallBoxChargingArgs?) : DeeplinkParams {
    /** [chargingArgs] under the name the vehicle health view model reads. */
    val args: WallBoxChargingArgs? get() = chargingArgs
}
