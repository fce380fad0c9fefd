/*
 * Holds five optional alert flags as a plain data class with no logic of its own.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

/**
 * Each flag defaults to false but is nullable, so an explicit null stays distinct from false.
 */
data class AlertSummary(
    val mimeDexRemainingAlert: Boolean? = false,
    val tirePressureAlert: Boolean? = false,
    val dieselExhaustFluidAlert: Boolean? = false,
    val anyReportedIssues: Boolean? = false,
    val batteryChargeStatusFault: Boolean? = false
)
