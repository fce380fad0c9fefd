package deeplink

import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/** A deep link that opens wallbox charging with [chargingArgs]. */
data class WallBoxChargingParams(val chargingArgs: WallBoxChargingArgs?) : DeeplinkParams
