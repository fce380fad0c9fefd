/*
 * Holds one charger's name, status and identifiers together with its site.
 */
package com.melbevan.weldevex.feature.home.charging.model

data class CylaTiaDetails(
    val chargerName: String,
    val chargerStatus: CylaTiaStatus,
    val chargerId: String,
    val siteId: String
)
