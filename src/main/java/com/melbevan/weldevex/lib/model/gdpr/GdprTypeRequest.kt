/*
 * Pairs a GDPR request type string with a list of vehicle IDs.
 */
package com.melbevan.weldevex.lib.model.gdpr

data class GdprTypeRequest(val gdprType: String, val vehicleIDs: List<String>)
