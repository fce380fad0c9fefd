package app.lights

/**
 * Input for VehicleHealthHalo; a null or blank subtitle omits that line.
 */
data class VehicleHealthHaloData(
    val indicator: JalreRelIndicator,
    val level: String,
    val subtitle: String?,
)
