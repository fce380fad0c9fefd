package com.melbevan.weldevex.lib.model.association

import com.squareup.moshi.JsonClass

/**
 * Request body that associates a vehicle, named by an identifier of the given type.
 */
@JsonClass(generateAdapter = true)
data class BraleNia(
    val vehicleIdentifier: String,
    val identifierType: IdentifierType
)
