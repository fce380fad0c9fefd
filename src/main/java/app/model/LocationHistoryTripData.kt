package app.model

/**
 * Every field is a display string or list; nothing here is parsed or validated.
 */
data class LocationHistoryTripData (
    val distance: String,
    val duration: String,
    val driverName: String,
    val startTime: String,
    val endTime: String,
    val startAddress: String,
    val endAddress: String,
    val eventImages: List<Int>,
    val hasMissingData: Boolean,
    val waypoints: List<String>
) {
}
