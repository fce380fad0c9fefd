/*
 * Immutable record of a vehicle where only id is non-null, and year is stored as text.
 */
package com.melbevan.weldevex.lib.model.logbook

data class Vehicle(
    val id: String,
    val vin: String?,
    val name: String?,
    val make: String?,
    val model: String?,
    val year: String?
)
