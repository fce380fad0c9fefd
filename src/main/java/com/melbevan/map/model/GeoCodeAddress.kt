package com.melbevan.map.model

/**
 * An address found by the geocoder, with its position when known.
 */
data class GeoCodeAddress(
    val houseNumOrName: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val formattedText: String?,
    val countryCode: String?,
    val coordinates: Coordinates?
)
