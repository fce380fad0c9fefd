/*
 * Holds a latitude and longitude; Parcelize makes it Parcelable so it can be passed in Android
 * bundles.
 */
package com.melbevan.weldevex.feature.vehicle.location.history.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val latitude: Double,
    val longitude: Double
) : Parcelable
