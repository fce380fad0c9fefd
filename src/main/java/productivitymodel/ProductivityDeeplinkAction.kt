package productivitymodel

import com.melbevan.weldevex.lib.model.navigation.WallBoxChargingArgs

/** The productivity screen's event that opens wallbox charging with [args] from a deep link. */
data class ProductivityDeeplinkAction(val args: WallBoxChargingArgs)
