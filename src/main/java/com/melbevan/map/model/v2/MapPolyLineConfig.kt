package com.melbevan.map.model.v2

import androidx.annotation.ColorRes

/**
 * Width in pixels and colour of a route line.
 */
data class MapPolyLineConfig(
    val lineWidth: Int = 15,
    @ColorRes val lineColorRes: Int = android.R.color.black
)
