/*
 * Pairs the display text for a date and time with its value in milliseconds.
 */
package com.melbevan.weldevex.feature.vehicle.location.history.model

data class FormattedDateAndTime(
    val formattedText: String,
    val timeInMillis: Long
)
