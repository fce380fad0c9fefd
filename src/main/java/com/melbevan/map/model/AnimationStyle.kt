package com.melbevan.map.model

/**
 * How the camera moves to a new position.
 */
enum class AnimationStyle {
    FLY,
    INSTANT
}
