package app.vehicle4

/** URL helpers. */
object VehicleUrls {

    /** Appends the vehicle id as a query parameter to http URLs that do not carry one yet. */
    fun appendVehicleId(url: String, vehicleId: String): String {
        // Substring match anywhere, so both http and https URLs qualify.
        if (!url.contains("http")) return url
        if (url.contains("?vehicleId") || url.contains("&vehicleId")) return url
        val separator = if (url.contains("?")) "&" else "?"
        return "$url${separator}vehicleId=$vehicleId"
    }
}
