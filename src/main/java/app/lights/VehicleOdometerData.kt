package app.lights

/**
 * When clipboardValue is null, the copy action does nothing at all.
 */
data class VehicleOdometerData(
    val text: String,
    val clipboardValue: String?,
    /**
     * Called after the value in [clipboardValue] has been copied, only on API level 32 and below.
     */
    val onValueCopied: (() -> Unit)?,
)
