package com.melbevan.map.model.v2

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melbevan.map.model.Coordinates
import kotlinx.parcelize.Parcelize

/**
 * Android Class that lets you interact with a Marker inside the [FordMap]
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class FordMapMarker(
    /**
     * The [Coordinates] object that holds the current marker position coordinates.
     */
    val coordinates: Coordinates,
    /**
     * The [FordMarkerIcon] that this marker uses.
     */
    val icon: FordMarkerIcon,
    /**
     * A [FordMarkerIcon] you can provide to have a different asset for the selected state of the marker.
     * This is optional until specified
     */
    val iconSelected: FordMarkerIcon? = null,
    /**
     * You can optionally store with the Marker a [String] metadata.
     */
    val metadata: String? = null
): Parcelable
