package com.melbevan.weldevex.feature.home.charging.model

/**
 * Charging totals of a period: the energy delivered and the number of charging sessions.
 */
data class CylaTiaEnergyDelivered(
    val energyDelivered: Double,
    val numberOfSessions: Int
)
