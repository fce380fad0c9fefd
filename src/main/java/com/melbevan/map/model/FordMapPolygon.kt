/*
 * Immutable polygon data for a map: coordinates, radius and color, plus a mutable tag.
 */
package com.melbevan.map.model

/**
 * The tag is var and part of equals and hashCode, so changing it alters equality.
 */
data class FordMapPolygon(
    val coordinates: List<Coordinates>,
    val radius: Double,
    val color: Int,
    var tag: Any? = null
)
