package com.melbevan.map.model.v2

/**
 * Why the map camera moved.
 */
sealed interface MapMovementReason {
    object Gesture : MapMovementReason

    object Other : MapMovementReason
}
