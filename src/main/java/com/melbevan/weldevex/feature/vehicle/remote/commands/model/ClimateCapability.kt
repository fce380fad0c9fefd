/*
 * Holds whether climate is enabled, plus an optional expiry kept as a raw string rather than a
 * parsed time.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

data class ClimateCapability(val enabled: Boolean, val expiresAt: String?)
