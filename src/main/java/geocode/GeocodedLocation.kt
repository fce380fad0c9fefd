package geocode

/**
 * A found place: the address that matched and its position.
 */
typealias GeocodedLocation = com.melbevan.weldevex.lib.model.logbook.Location
