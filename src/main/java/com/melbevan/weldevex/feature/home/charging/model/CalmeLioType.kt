package com.melbevan.weldevex.feature.home.charging.model

/**
 * Whose chargers a request is about: the signed-in owner's own charger or the fleet's home
 * chargers.
 */
enum class CalmeLioType {
    OWNER,
    FLEET
}
