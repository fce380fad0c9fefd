/*
 * Turns a vehicle location into map coordinates and into a map marker. The marker's unselected and
 * selected icons come from the movement status, and its metadata is the VIN. The LocationInfo
 * overload wraps that marker in a set.
 */
@file:JvmName("LocationDetailsKt")

package com.melbevan.weldevex.feature.vehicle.location.base.model

import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker

fun Location.toCoordinates() = Coordinates(
    latitude = latitude,
    longitude = longitude
)

fun Location.toFordMapMarker(
    movementStatus: MovementStatus,
    vin: String?
) = FordMapMarker(
    coordinates = toCoordinates(),
    icon = DrawableResFordMarkerIcon(movementStatus.unselectedPinIcon),
    iconSelected = DrawableResFordMarkerIcon(movementStatus.selectedPinIcon),
    metadata = vin
)

fun LocationInfo.toFordMapMarker(): Set<FordMapMarker> {
    location?.let {
        return setOf(
            it.toFordMapMarker(
                movementStatus = movementStatus,
                vin = vin
            )
        )
    }
    // A null location gives an empty set rather than null.
    return setOf()
}
