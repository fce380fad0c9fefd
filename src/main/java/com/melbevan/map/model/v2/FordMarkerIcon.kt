package com.melbevan.map.model.v2

import android.os.Parcelable

/**
 * The image of a [FordMapMarker].
 */
interface FordMarkerIcon : Parcelable
